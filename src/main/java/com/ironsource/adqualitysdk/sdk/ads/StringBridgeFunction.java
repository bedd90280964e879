package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

public final class StringBridgeFunction
  implements Function
{
  public final AdapterBase owner;
  
  public StringBridgeFunction(AdapterBase paramBridgeFactory)
  {
    this.owner = paramBridgeFactory;
  }
  
  @Override
  public final Object apply(ArrayList paramArrayList, InvocationContext paramCallContext)
  {
    this.owner.nameOverride = ListUtils.getTypedAt(paramArrayList, 0, String.class);
    return this.owner.nameOverride;
  }
}
