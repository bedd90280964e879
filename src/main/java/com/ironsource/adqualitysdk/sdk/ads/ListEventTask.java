package com.ironsource.adqualitysdk.sdk.ads;

import java.util.List;

public final class ListEventTask extends AbstractRequestTask {
    public final ActivityTracker2 owner;
    public final String eventName;
    public final List listeners;

    public ListEventTask(ActivityTracker2 tracker, String eventName, List listeners) {
        this.owner = tracker;
        this.eventName = eventName;
        this.listeners = listeners;
    }

    @Override
    public final void execute() {
        ActivityTracker2.handleAdReady(this.owner, this.eventName, false, true, this.listeners);
    }
}
