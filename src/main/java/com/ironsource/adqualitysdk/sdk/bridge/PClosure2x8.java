/*
 * Forwards ad displayed and closed events to an ad listener held by the settings holder, but only
 * when one is set.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class PClosure2x8 implements ISAdQualityAdListener {
    private SettingsCallbacks callbacks;

    PClosure2x8(SettingsCallbacks settingsCallbacks) {
        this.callbacks = settingsCallbacks;
    }

    @Override
    public final void adDisplayed(String str, ISAdQualityAdType iSAdQualityAdType) {
        // The null check skips the call when no listener is registered. The getter is then called
        // again to make the call.
        if (SettingsHolder.access$12000(this.callbacks.holder) != null) {
            SettingsHolder.access$12000(this.callbacks.holder).adDisplayed(str, iSAdQualityAdType);
        }
    }

    @Override
    public final void adClosed(String str, ISAdQualityAdType iSAdQualityAdType) {
        if (SettingsHolder.access$12000(this.callbacks.holder) != null) {
            SettingsHolder.access$12000(this.callbacks.holder).adClosed(str, iSAdQualityAdType);
        }
    }
}
