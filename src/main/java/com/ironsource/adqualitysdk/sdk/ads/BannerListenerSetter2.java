package com.ironsource.adqualitysdk.sdk.ads;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdWrapperListener;
import com.bytedance.sdk.openadsdk.core.bannerexpress.BannerExpressView;

import java.util.ArrayList;

public final class BannerListenerSetter2 implements Function {
   public final AdInfo2 owner;

  public BannerListenerSetter2(AdInfo2 owner) {
    this.owner = owner;
  }

  @Override
  public final Object invoke(ArrayList args, InvocationContext context) {
    AdInfo2 adInfo = this.owner;
    BannerExpressView view = (BannerExpressView) args.get(0);
    PAGBannerAdWrapperListener listener = (PAGBannerAdWrapperListener) args.get(1);
    adInfo.getClass();
    view.setExpressInteractionListener(listener);
    return null;
  }
}
