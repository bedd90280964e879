/*
 * Returns the native video tracking string of the CampaignEx given as the first argument, through
 * the Function interface. The owning CampaignHolder is only dereferenced.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

public final class MintNativeTrackingHandler
  implements Function
{
  public final CampaignHolder owner;
  
  public MintNativeTrackingHandler(CampaignHolder paramCampaignHolder)
  {
    owner = paramCampaignHolder;
  }
  
  @Override
  public final Object invoke(ArrayList paramArrayList, InvocationContext paramInvocationContext)
  {
    CampaignEx localCampaignEx = (CampaignEx)paramArrayList.get(0);
    owner.getClass();
    return localCampaignEx.getNativeVideoTrackingString();
  }
}
