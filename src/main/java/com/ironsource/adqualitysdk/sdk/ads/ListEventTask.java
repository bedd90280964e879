/*
 * Task that calls AdEventManager.handleAdReady for the stored event name and listener list,
 * passing the fixed flags false and true.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.List;

public final class ListEventTask extends SafeTask {
    public final AdEventManager owner;
    public final String eventName;
    public final List listeners;

    public ListEventTask(AdEventManager tracker, String eventName, List listeners) {
        this.owner = tracker;
        this.eventName = eventName;
        this.listeners = listeners;
    }

    @Override
    public final void execute() {
        AdEventManager.handleAdReady(this.owner, this.eventName, false, true, this.listeners);
    }
}
