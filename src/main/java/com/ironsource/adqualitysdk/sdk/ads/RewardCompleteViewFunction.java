/*
 * Bridge function that casts its first argument to a com.mbridge RewardInfo and returns
 * isCompleteView() boxed as a Boolean; a non-RewardInfo argument throws ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mbridge.msdk.out.RewardInfo;

import java.util.ArrayList;

public final class RewardCompleteViewFunction
implements BridgeFunction
{
  public final BannerHolder owner;
  
  public RewardCompleteViewFunction(BannerHolder paramBannerHolder)
  {
    this.owner = paramBannerHolder;
  }
  
  @Override
  public final Object call(ArrayList paramArrayList, CallContext paramCallContext)
  {
    return Boolean.valueOf(((RewardInfo)paramArrayList.get(0)).isCompleteView());
  }
}
