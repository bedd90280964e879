/*
 * Bridge function that returns the main image URI of the AppLovinNativeAdImpl given as the first
 * argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import java.util.ArrayList;

public final class MainImageUriGetter implements BridgeFunction {
    public final EventBridge nativeAd;

    public MainImageUriGetter(final EventBridge nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeFunction
    public final Object invoke(final ArrayList list, final InvocationContext invocationContext) {
        // A first element of another type throws ClassCastException.
        return ((AppLovinNativeAdImpl) list.get(0)).getMainImageUri();
    }
}
