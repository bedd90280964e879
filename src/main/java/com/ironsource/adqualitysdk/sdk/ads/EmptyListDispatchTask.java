/*
 * When run, gives the parent CachedAdsLoadTask's callback a new empty ArrayList, so each run
 * dispatches a list of its own.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

// 向回调投递一个空列表。
public final class EmptyListDispatchTask extends SafeTask {
    public final CachedAdsLoadTask parent;

    public EmptyListDispatchTask(CachedAdsLoadTask parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        parent.callback.dispatch(new ArrayList());
    }
}
