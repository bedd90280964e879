/*
 * Empties an AdKeyRegistry's pending map and detaches every removed OperationTimer: its config and
 * pending request are cleared, and it is removed from ActivityTracker2's listeners.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

public final class PooledObjectCleaner extends SafeTask {

    public final AdKeyRegistry pool;

    public PooledObjectCleaner(AdKeyRegistry pool) {
        super();
        this.pool = pool;
    }

    @Override
    public final void execute() {
        // The values are copied before clear() so the loop does not depend on the map's live
        // values view.
        ArrayList values = new ArrayList(pool.pendingByKey.values());
        pool.pendingByKey.clear();

        for (Object obj : values) {
            OperationTimer op = (OperationTimer) obj;

            op.config = null;
            op.pendingRequest = null;

            ActivityTracker2 tracker = ActivityTracker2.getInstance();
            // Each removal happens under the tracker's own lock.
            synchronized (tracker) {
                tracker.listeners.remove(op);
            }
        }
    }
}
