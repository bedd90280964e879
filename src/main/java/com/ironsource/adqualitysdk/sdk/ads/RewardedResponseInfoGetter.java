/*
 * Bridge function that returns the response info of the RewardedAd given as its first argument.
 * The AdResponseHolder and the call context are not read.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;

import java.util.ArrayList;

public final class RewardedResponseInfoGetter
  implements BridgeFunction
{
  public final AdResponseHolder holder;
  
  public RewardedResponseInfoGetter(AdResponseHolder paramAdResponseHolder)
  {
    holder = paramAdResponseHolder;
  }
  
  @Override
  public final Object invoke(ArrayList paramArrayList, CallContext paramCallContext)
  {
    // The argument is read through ArgumentHelper.getTypedAt with RewardedAd.class as the expected
    // type.
    return ((RewardedAd)ArgumentHelper.getTypedAt(paramArrayList, 0, RewardedAd.class)).getResponseInfo();
  }
}
