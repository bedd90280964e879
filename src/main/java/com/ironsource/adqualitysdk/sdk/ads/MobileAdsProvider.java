/*
 * Describes the ad library to the adapter framework: a provider name and an SDK key, both produced
 * by StringFog.decrypt, MobileAds as the provider class, and a factory for the matching bridge.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.yandex.mobile.ads.common.MobileAds;

public class MobileAdsProvider extends SdkAdapterSpec {
    @Override // com.ironsource.adqualitysdk.sdk.ads.SdkAdapterSpec
    public String getProviderName() {
        return StringFog.decrypt("", "");
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.SdkAdapterSpec
    public Class getProviderClass() {
        return MobileAds.class;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.SdkAdapterSpec
    public final String getSdkKey() {
        // Final, so YandexAdsProvider reports this same key.
        return StringFog.decrypt("", "");
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.SdkAdapterSpec
    public BridgeFactory createBridge() {
        // Each call builds a new MobileAdsBridge; YandexAdsProvider overrides this method to build
        // a YandexAdsBridge instead.
        return new MobileAdsBridge(StringFog.decrypt("", ""));
    }
}
