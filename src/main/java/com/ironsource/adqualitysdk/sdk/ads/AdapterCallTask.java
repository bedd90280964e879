package com.ironsource.adqualitysdk.sdk.ads;

import java.util.List;

public final class AdapterCallTask extends AbstractRequestTask {
    public final ActivityTracker2 adapter;
    public final String name;
    public final List items;

    public AdapterCallTask(ActivityTracker2 activityTracker2, String str, List list) {
        this.adapter = activityTracker2;
        this.name = str;
        this.items = list;
    }

    @Override
    public final void execute() {
        ActivityTracker2.handleAdReady(this.adapter, this.name, true, false, this.items);
    }
}
