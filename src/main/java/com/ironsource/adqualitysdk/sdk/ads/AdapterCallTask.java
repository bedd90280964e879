/*
 * Task that forwards a stored name and item list to AdEventManager.handleAdReady with the flags
 * true and false when it executes.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.List;

public final class AdapterCallTask extends SafeTask {
    public final AdEventManager adapter;
    public final String name;
    public final List items;

    public AdapterCallTask(AdEventManager activityTracker2, String str, List list) {
        this.adapter = activityTracker2;
        this.name = str;
        this.items = list;
    }

    @Override
    public final void execute() {
        AdEventManager.handleAdReady(this.adapter, this.name, true, false, this.items);
    }
}
