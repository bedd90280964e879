/*
 * Init listener bridging to the settings holder: success runs one holder routine, and failure
 * passes the error and message to access$13200. That is the same route the load-timeout and
 * no-connection paths in PClosure2x4 use.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class PClosure2x9 implements ISAdQualityInitListener {
    private SettingsCallbacks callbacks;

    PClosure2x9(SettingsCallbacks settingsCallbacks) {
        this.callbacks = settingsCallbacks;
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        SettingsHolder.access$12800(this.callbacks.holder);
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError iSAdQualityInitError, String str) {
        SettingsHolder.access$13200(this.callbacks.holder, iSAdQualityInitError, str);
    }
}
