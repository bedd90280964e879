/*
 * Bridge function that casts its first argument to a Pangle PAGBannerAd and returns the view that
 * the banner exposes through getBannerView.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;

import java.util.ArrayList;

public final class BannerViewFunction implements BridgeFunction {

    public final PangleBridge bridge;

    public BannerViewFunction(PangleBridge bridge) {
        this.bridge = bridge;
    }


    @Override
    public Object invoke(ArrayList<Object> args, CallContext context) {
        return ((PAGBannerAd) args.get(0)).getBannerView();
    }
}
