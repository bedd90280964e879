/*
 * Bridge function that returns the response info of the InterstitialAd given as its first
 * argument. The AdResponseHolder and the call context are not read.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

import java.util.ArrayList;

public final class InterstitialResponseInfoGetter
  implements BridgeFunction
{
  public final AdResponseHolder holder;
  
  public InterstitialResponseInfoGetter(AdResponseHolder paramAdResponseHolder)
  {
    holder = paramAdResponseHolder;
  }
  
  @Override
  public final Object invoke(ArrayList paramArrayList, CallContext paramCallContext)
  {
    // The argument is fetched through ArgumentHelper.getTypedAt with InterstitialAd.class as the
    // expected type, rather than by a plain cast.
    return ((InterstitialAd)ArgumentHelper.getTypedAt(paramArrayList, 0, InterstitialAd.class)).getResponseInfo();
  }
}
