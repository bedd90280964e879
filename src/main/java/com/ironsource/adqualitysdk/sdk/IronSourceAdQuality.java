/*
 * A singleton facade with one eagerly made instance. Each of its methods passes its arguments
 * straight to AppState.getInstance(), and the version comes from AppState.SDK_VERSION through a
 * static call.
 */
package com.ironsource.adqualitysdk.sdk;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.ads.AppState;

public final class IronSourceAdQuality {
    private static final IronSourceAdQuality instance = new IronSourceAdQuality();

    public static IronSourceAdQuality getInstance() {
        return instance;
    }

    public static String getSDKVersion() {
        return AppState.SDK_VERSION;
    }

    public void initialize(Activity activity, String appKey, ISAdQualityConfig config) {
        // Takes an Activity rather than just a Context; the key and the config go on unchanged.
        AppState.getInstance().initialize(activity, appKey, config);
    }

    public void changeUserId(String userId) {
        AppState.getInstance().changeUserId(userId);
    }

    public void setUserConsent(boolean userConsent) {
        AppState.getInstance().setUserConsent(userConsent);
    }

    public void sendCustomMediationRevenue(ISAdQualityCustomMediationRevenue revenue) {
        AppState.getInstance().sendCustomMediationRevenue(revenue);
    }

    public void setSegment(ISAdQualitySegment segment) {
        AppState.getInstance().setSegment(segment);
    }
}
