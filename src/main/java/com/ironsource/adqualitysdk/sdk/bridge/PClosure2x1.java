/*
 * Receives event JSON and forwards it to EventReporter under the received-event category, using a
 * value taken from the callbacks' settings holder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class PClosure2x1 implements EventReceiver {
    private SettingsCallbacks callbacks;

    PClosure2x1(SettingsCallbacks settingsCallbacks) {
        this.callbacks = settingsCallbacks;
    }

    @Override
    public void onEventReceived(JSONObject jSONObject) {
        EventReporter.report(SettingsHolder.access$12600(this.callbacks.holder), EventCategory.RECEIVED_EVENT, jSONObject);
    }
}
