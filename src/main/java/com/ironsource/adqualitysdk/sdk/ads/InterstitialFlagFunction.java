/*
 * Reports whether the DTBAdSize passed as the first argument is an interstitial size. The
 * ApsAdHelper is only dereferenced, so a null one throws, and the context is not read.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.amazon.device.ads.DTBAdSize;

import java.util.ArrayList;

// 读取 DTBAdSize.isInterstitialAd()
public final class InterstitialFlagFunction implements Function {

    public final ApsAdHelper source;

    public InterstitialFlagFunction(ApsAdHelper source) {
        this.source = source;
    }

    @Override
    public final Object invoke(ArrayList args, InvocationContext context) {
        ApsAdHelper helper = source;
        DTBAdSize size = (DTBAdSize) args.get(0);
        helper.getClass();
        return size.isInterstitialAd();
    }
}
