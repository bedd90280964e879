/*
 * Attaches a BannerAdListener to an MTGBannerView through the Function interface. Index 0 must
 * hold the view and index 1 the listener; arguments of the wrong type fail with
 * ClassCastException, and the call always returns null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.MTGBannerView;

import java.util.ArrayList;

public final class MintBannerListenerHandler
  implements Function
{
  public final CampaignHolder owner;
  
  public MintBannerListenerHandler(CampaignHolder paramCampaignHolder)
  {
    owner = paramCampaignHolder;
  }
  
  @Override
  public final Object invoke(ArrayList paramArrayList, InvocationContext paramInvocationContext)
  {
    MTGBannerView localMTGBannerView = (MTGBannerView)paramArrayList.get(0);
    BannerAdListener localBannerAdListener = (BannerAdListener)paramArrayList.get(1);
    owner.getClass();
    localMTGBannerView.setBannerAdListener(localBannerAdListener);
    return null;
  }
}
