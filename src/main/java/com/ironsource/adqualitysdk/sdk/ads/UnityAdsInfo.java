/*
 * Supplies Unity Ads details to AdapterBase. It gives the SDK version cut at a fixed separator, an
 * empty extras map, and a lookup from class-name hints to the Unity Ads ad activity and banner
 * view classes.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.adunit.AdUnitActivity;
import com.unity3d.services.banners.BannerView;

import java.util.HashMap;

public final class UnityAdsInfo extends AdapterBase {
    /**
     * Each class has two accepted hints, and resolveClass checks both.
     */
    public final static String ACTIVITY_NAME_PRIMARY = StringFog.decrypt("", "");

    public final static String ACTIVITY_NAME_SECONDARY = StringFog.decrypt("", "");

    public final static String BANNER_NAME_PRIMARY = StringFog.decrypt("", "");

    public final static String BANNER_NAME_SECONDARY = StringFog.decrypt("", "");

    public UnityAdsInfo(String packageName) {
        super(packageName);
    }

    @Override
    public String getVersion() {
        String version = UnityAds.getVersion();
        // split takes a regex and only the part before the first match is kept, so a version with
        // no match comes back whole. A null version returns null.
        return version != null ? version.split(StringFog.decrypt("", ""))[0] : null;
    }

    @Override
    public HashMap getExtras() {
        HashMap<String, String> extras = new HashMap<>();
        return extras;
    }

    @Override
    public Class resolveClass(String hint) {
        // hint must be non-null, and an unknown hint returns null.
        if (hint.equals(ACTIVITY_NAME_SECONDARY) || hint.equals(ACTIVITY_NAME_PRIMARY)) {
            return AdUnitActivity.class;
        }
        if (hint.equals(BANNER_NAME_SECONDARY) || hint.equals(BANNER_NAME_PRIMARY)) {
            return BannerView.class;
        }
        return null;
    }
}
