/*
 * When executed, puts the events array under SdkConstants.keyExtraA, posts it with the sender's
 * device state and context, and routes the outcome to the ResponseHandler created for the session
 * in the constructor.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Posts a batch of the session's events and hands the answer to the session's ResponseHandler.
public final class BatchSendTask extends SafeTask {
    public final EventSender sender;
    public final boolean connected;
    public final JSONArray events;
    public final FetchCallback callback;

    public BatchSendTask(EventSender sender, boolean connected, JSONArray events, Session session) {
        this.sender = sender;
        this.connected = connected;
        this.events = events;
        this.callback = new ResponseHandler(session);
    }

    @Override
    public final void execute() throws JSONException {
        // When offline, no request is made, and the failure is tagged with
        // NetworkChangeReceiver.TAG instead of HttpUtils.LOG_TAG.
        if (!connected) {
            callback.onFailure(null, NetworkChangeReceiver.TAG);
            return;
        }
        JSONObject body = new JSONObject();
        body.put(SdkConstants.keyExtraA, events);
        // The endpoint is read from the AtomicReference at send time, so a value set after this
        // task was created is the one used.
        HttpResponse response = HttpUtils.doPost(body, sender.endpoint.get(), sender.deviceState, sender.context, true);
        // A null response means the post got no answer, and it is reported as a failure tagged
        // HttpUtils.LOG_TAG.
        if (response == null) {
            callback.onFailure(null, HttpUtils.LOG_TAG);
        } else {
            callback.onResponse(response);
        }
    }
}
