/*
 * Bridge function that returns the banner of the Ad.Display passed as its first argument. The
 * AdDisplayHolder and the call context are not read.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class BannerGetter
  implements BridgeFunction
{
  public final AdDisplayHolder holder;
  
  public BannerGetter(AdDisplayHolder paramAdDisplayHolder)
  {
    holder = paramAdDisplayHolder;
  }
  
  @Override
  public final Object invoke(ArrayList paramArrayList, CallContext paramCallContext)
  {
    // An empty list, or a first element that is not an Ad.Display, throws instead of returning
    // null.
    return ((Ad.Display)paramArrayList.get(0)).getBanner();
  }
}
