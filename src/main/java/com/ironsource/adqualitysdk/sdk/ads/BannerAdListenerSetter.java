package com.ironsource.adqualitysdk.sdk.ads;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;

import java.util.ArrayList;

public final class BannerAdListenerSetter implements Function {
   public final AdInfo2 owner;

  public BannerAdListenerSetter(AdInfo2 owner) {
    this.owner = owner;
  }

  @Override
  public final Object invoke(ArrayList args, InvocationContext context) {
    AdInfo2 adInfo = this.owner;
    PAGBannerAd ad = (PAGBannerAd) args.get(0);
    PAGBannerAdInteractionListener listener = (PAGBannerAdInteractionListener) args.get(1);
    adInfo.getClass();
    ad.setAdInteractionListener(listener);
    return null;
  }
}
