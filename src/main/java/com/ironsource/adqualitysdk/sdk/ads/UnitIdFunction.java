/*
 * Bridge function that casts its first argument to a com.mbridge MBridgeIds and returns its
 * getUnitId() value; a null first argument throws NullPointerException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mbridge.msdk.out.MBridgeIds;

import java.util.ArrayList;

public final class UnitIdFunction
implements BridgeFunction
{
  public final BannerHolder owner;
  
  public UnitIdFunction(BannerHolder paramBannerHolder)
  {
    this.owner = paramBannerHolder;
  }
  
  @Override
  public final Object call(ArrayList paramArrayList, CallContext paramCallContext)
  {
    return ((MBridgeIds)paramArrayList.get(0)).getUnitId();
  }
}
