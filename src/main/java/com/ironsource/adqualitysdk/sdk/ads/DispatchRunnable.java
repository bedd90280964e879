/*
 * Clears one stored event by writing null under the dispatcher's tag followed by the event id.
 * This is the same key that EventDispatchTask3 uses to store the event's JSON.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class DispatchRunnable extends SafeTask {
    public final EventDispatcher2 dispatcher;
    public final JsonEnvelope event;

    public DispatchRunnable(EventDispatcher2 dispatcher, JsonEnvelope event) {
        this.dispatcher = dispatcher;
        this.event = event;
    }

    @Override
    public final void execute() {
        EventDispatcher2 dispatcher = this.dispatcher;
        CacheHolder logger = dispatcher.logger;
        String id = event.id;
        logger.setValue(dispatcher.tag + id, null);
    }
}
