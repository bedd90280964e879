/*
 * Bridge function that reads the info object from a Yandex InterstitialAd passed as its first
 * argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.yandex.mobile.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

public final class YandexInterstitialInfoProvider implements BridgeFunction {
    public final MobileAdsBridge provider;

    public YandexInterstitialInfoProvider(MobileAdsBridge mobileAdsBridge) {
        this.provider = mobileAdsBridge;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeFunction
    public final Object invoke(ArrayList arrayList, CallContext callContext) {
        // getClass() throws NullPointerException when the bridge is null; a non-InterstitialAd
        // argument throws ClassCastException.
        this.provider.getClass();
        return ((InterstitialAd) arrayList.get(0)).getInfo();
    }
}
