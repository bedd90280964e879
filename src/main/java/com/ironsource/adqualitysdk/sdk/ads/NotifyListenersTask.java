/*
 * A SafeTask that delivers one JSON event to each listener in list order, on the thread running
 * it. Every element must be a SessionListener, or the cast throws.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import org.json.JSONObject;

public final class NotifyListenersTask extends SafeTask {
    public final ArrayList listeners;
    public final JSONObject event;

    public NotifyListenersTask(ArrayList listeners, JSONObject event) {
        this.listeners = listeners;
        this.event = event;
    }

    @Override
    public final void execute() {
        for (Object listener : listeners) {
            ((SessionListener) listener).onEvent(event);
        }
    }
}
