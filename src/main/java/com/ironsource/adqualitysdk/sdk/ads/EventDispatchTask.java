/*
 * Forwards a named event with its JSON parameters to the AdSessionManager reached through the
 * owner's dispatcher source.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

/**
 * Dispatches an event to the session's handler.
 */
public final class EventDispatchTask extends SafeTask {

    public final InitErrorNotifier owner;
    public final String eventName;
    public final JSONObject params;

    public EventDispatchTask(final InitErrorNotifier owner,
                             final String eventName,
                             final JSONObject params) {
        this.owner = owner;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final void execute() {
        final InitErrorNotifier session = this.owner;
        final String name = this.eventName;
        final JSONObject data = this.params;

        // Once the owner is ready, the event is dropped without being tracked or logged.
        if (session.ready) return;

        final AdSessionManager manager = session.dispatcher
                .source.adSessionManager;

        // Without a session manager the event cannot be delivered, so it is only logged as an
        // error, with the event name at the start of the message.
        if (manager == null) {
            Log2.error(AppState.TAG,
                    name + StringFog.decrypt("", ""));
            return;
        }
        manager.track(name, data);
    }
}
