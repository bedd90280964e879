/*
 * Bridge function that returns the placement id of the MBridgeIds passed as its first argument.
 * The BannerHolder and the call context are not read.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mbridge.msdk.out.MBridgeIds;

import java.util.ArrayList;

public final class PlacementIdGetter
  implements BridgeFunction
{
  public final BannerHolder holder;
  
  public PlacementIdGetter(BannerHolder paramBannerHolder)
  {
    holder = paramBannerHolder;
  }
  
  @Override
  public final Object invoke(ArrayList paramArrayList, CallContext paramCallContext)
  {
    // An empty list, or a first element of another type, throws instead of returning null.
    return ((MBridgeIds)paramArrayList.get(0)).getPlacementId();
  }
}
