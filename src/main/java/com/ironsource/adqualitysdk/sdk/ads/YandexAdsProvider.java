/*
 * A variant of MobileAdsProvider that reports its own provider name, uses YandexAds as its
 * provider class and builds a YandexAdsBridge. getSdkKey is final in the parent, so the SDK key is
 * inherited unchanged.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.yandex.mobile.ads.common.YandexAds;

public final class YandexAdsProvider extends MobileAdsProvider {
    @Override // com.ironsource.adqualitysdk.sdk.ads.MobileAdsProvider, com.ironsource.adqualitysdk.sdk.ads.SdkAdapterSpec
    public final String getProviderName() {
        return StringFog.decrypt("", "");
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.MobileAdsProvider, com.ironsource.adqualitysdk.sdk.ads.SdkAdapterSpec
    public final Class getProviderClass() {
        return YandexAds.class;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.MobileAdsProvider, com.ironsource.adqualitysdk.sdk.ads.SdkAdapterSpec
    public final BridgeFactory createBridge() {
        // Each call creates a new bridge and passes its own name string, produced by
        // StringFog.decrypt, to the constructor.
        return new YandexAdsBridge(StringFog.decrypt("", ""));
    }
}
