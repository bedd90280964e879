/*
 * Bridge function that installs a Yandex banner event listener. Argument 0 is the BannerAdView and
 * argument 1 is the BannerAdEventListener set on it, and the call always returns null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;

import java.util.ArrayList;

public final class BannerListenerFunction implements BridgeFunction {

    public final MobileAdsBridge bridge;

    public BannerListenerFunction(MobileAdsBridge bridge) {
        this.bridge = bridge;
    }


    @Override
    public Object invoke(ArrayList<Object> args, CallContext context) {
        ((BannerAdView) args.get(0)).setBannerAdEventListener((BannerAdEventListener) args.get(1));
        return null;
    }
}
