/*
 * When run, passes the stored list to the parent CachedAdsLoadTask's callback. The list is kept by
 * reference, so the callback sees any changes made to it before the run.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

public final class ListDispatchTask extends SafeTask {
    public final CachedAdsLoadTask parent;
    public final ArrayList items;

    public ListDispatchTask(CachedAdsLoadTask parent, ArrayList items) {
        this.parent = parent;
        this.items = items;
    }

    @Override
    public final void execute() {
        parent.callback.dispatch(items);
    }
}
