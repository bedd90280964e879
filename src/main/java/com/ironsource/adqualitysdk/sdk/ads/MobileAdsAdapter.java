/*
 * Adapter for the Google Mobile Ads SDK. It reports the SDK version through MobileAds.getVersion
 * and resolves one known class name to VersionInfo. Any other name is passed to the parent lookup.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VersionInfo;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class MobileAdsAdapter extends AdViewHolder {
    public static final String versionInfoClassName = StringFog.decrypt("", "");

    public MobileAdsAdapter(String str) {
        super(str);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.AdViewHolder
    public final String getSdkVersion() {
        return MobileAds.getVersion().toString();
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.AdViewHolder
    public final Class loadClass(String str) {
        // The hash comparison rejects most names cheaply before the full equals check; names that
        // do not match go to super.loadClass.
        if (str.hashCode() == -1938329210 && str.equals(versionInfoClassName)) {
            return VersionInfo.class;
        }
        return super.loadClass(str);
    }
}
