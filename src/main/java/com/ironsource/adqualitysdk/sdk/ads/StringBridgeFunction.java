/*
 * Function that reads the first argument as a String through ListUtils.getTypedAt, stores it in
 * the owner's nameOverride field and returns that same stored value.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

public final class StringBridgeFunction
  implements Function
{
  public final AdapterBase owner;
  
  public StringBridgeFunction(AdapterBase owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final Object apply(ArrayList args, InvocationContext context)
  {
    this.owner.nameOverride = ListUtils.getTypedAt(args, 0, String.class);
    return this.owner.nameOverride;
  }
}
