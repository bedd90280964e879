/*
 * Store completion callback: when the async store finishes, it runs a routine on the callbacks'
 * settings holder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class PClosure2x2 implements AsyncStore.DoneCallback {
    private SettingsCallbacks callbacks;

    PClosure2x2(SettingsCallbacks settingsCallbacks) {
        this.callbacks = settingsCallbacks;
    }

    @Override
    public final void onDone() {
        SettingsHolder.access$14900(this.callbacks.holder);
    }
}
