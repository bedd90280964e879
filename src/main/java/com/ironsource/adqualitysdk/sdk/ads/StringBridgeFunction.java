package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

public final class StringBridgeFunction
  implements BridgeFunction
{
  public final BridgeFactory owner;
  
  public StringBridgeFunction(BridgeFactory paramBridgeFactory)
  {
    this.owner = paramBridgeFactory;
  }
  
  @Override
  public final Object call(ArrayList paramArrayList, CallContext paramCallContext)
  {
    BridgeFactory localBridgeFactory = this.owner;
    localBridgeFactory.value = (String) ArgumentHelper.getTypedAt(paramArrayList, 0, String.class);
    return this.owner.value;
  }
}
