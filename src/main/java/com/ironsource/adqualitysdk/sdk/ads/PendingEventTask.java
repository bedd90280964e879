package com.ironsource.adqualitysdk.sdk.ads;

import java.util.List;

// Hands an event to the script's handlers that take it on the SDK's thread.
public final class PendingEventTask extends SafeTask {
    public final AdEventManager manager;
    public final String eventName;
    public final List items;

    public PendingEventTask(AdEventManager manager, String eventName, List items) {
        this.manager = manager;
        this.eventName = eventName;
        this.items = items;
    }

    @Override
    public final void execute() {
        AdEventManager.handleAdReady(manager, eventName, false, false, items);
    }
}
