/*
 * Bridge function that returns the response info of the RewardedInterstitialAd given as its first
 * argument. The AdResponseHolder and the call context are not read.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;

import java.util.ArrayList;

public final class RewardedInterstitialResponseInfoGetter
  implements BridgeFunction
{
  public final AdResponseHolder holder;
  
  public RewardedInterstitialResponseInfoGetter(AdResponseHolder paramAdResponseHolder)
  {
    holder = paramAdResponseHolder;
  }
  
  @Override
  public final Object invoke(ArrayList paramArrayList, CallContext paramCallContext)
  {
    // The argument is fetched through ArgumentHelper.getTypedAt with RewardedInterstitialAd.class
    // as the expected type, rather than by a plain cast.
    return ((RewardedInterstitialAd)ArgumentHelper.getTypedAt(paramArrayList, 0, RewardedInterstitialAd.class)).getResponseInfo();
  }
}
