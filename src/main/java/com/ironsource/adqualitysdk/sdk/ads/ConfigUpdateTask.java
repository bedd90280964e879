/*
 * Prepares one event JSON for the session owned by a PendingCallbackPair. It validates the JSON,
 * strips the configured sensitive keys and truncates string values to the configured buffer size
 * and priorities. It then dispatches the event with a CallbackRunnable and passes the payload to
 * the session listeners.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import org.json.JSONObject;

public final class ConfigUpdateTask extends SafeTask {
    public final PendingCallbackPair owner;
    public final JSONObject configJson;

    public ConfigUpdateTask(
            PendingCallbackPair pendingCallbacks,
            JSONObject jsonObject) {
        super();
        this.owner = pendingCallbacks;
        this.configJson = jsonObject;
    }

    @Override
    public final void execute() {
        PendingCallbackPair pendingCallback = owner;
        JSONObject jsObject = configJson;
        pendingCallback.session.validator.validate(jsObject);
        AdSessionManager adSessionManager = pendingCallback.session;
        CallbackRunnable callbackRunnable = new CallbackRunnable(pendingCallback);
        synchronized (adSessionManager.eventApi) {}

        // Keys are stripped before the envelope is built, so the dispatched event and the listener
        // notification both see the reduced object.
        adSessionManager.removeSensitiveKeys(jsObject);
        JsonEnvelope jsonEnvelope = new JsonEnvelope(jsObject);
        TimestampedEntry2 timestampedEntry = new TimestampedEntry2(jsonEnvelope);
        RemoteConfig deviceInfo = adSessionManager.getConfig();
        // mergeInto truncates the envelope's payload in place; this runs before dispatch and
        // notification.
        timestampedEntry.mergeInto(deviceInfo.getBufferSize(), deviceInfo.getPriorities());
        adSessionManager.eventApi.dispatch(jsonEnvelope, callbackRunnable);
        adSessionManager.notifyListeners(timestampedEntry.getJsonObject());
    }
}
