/*
 * Reuses the handler map and class lookup of MobileAdsBridge, but reports the YandexAds library
 * version and resolves one extra key, YANDEX_ADS_CLASS_KEY, to YandexAds.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.yandex.mobile.ads.common.YandexAds;

public final class YandexAdsBridge extends MobileAdsBridge {
    public static final String YANDEX_ADS_CLASS_KEY = StringFog.decrypt("", "");

    public YandexAdsBridge(String str) {
        super(str);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.MobileAdsBridge
    public final String getLibraryVersion() {
        return YandexAds.getLibraryVersion();
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.MobileAdsBridge, com.ironsource.adqualitysdk.sdk.ads.BridgeFactory
    public final Class findClass(String str) {
        // Only a string with hash 1400209119 that also equals YANDEX_ADS_CLASS_KEY returns
        // YandexAds.class; every other string, including one that only shares the hash, falls
        // through to the inherited lookup.
        return str.hashCode() != 1400209119 || !str.equals(YANDEX_ADS_CLASS_KEY) ? super.findClass(str) : YandexAds.class;
    }
}
