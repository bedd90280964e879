/*
 * Task run for an InitTask that sends the session report once no tracked session is still pending,
 * loading or active. It then notifies the init result for the owner's store if collecting is
 * enabled in the shared SdkConfig. The report step is skipped when the store has no connector
 * callback or that callback has no timer.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class AdStateCheckTask extends SafeTask {
    public final InitTask owner;

    public AdStateCheckTask(InitTask task) {
        super();
        this.owner = task;
    }

    @Override
    public final void execute() {
        // Null-safe walk from store to connector callback to timer; any missing link yields null.
        SessionReporter timer = this.owner.store.connectorCallback != null && this.owner.store.connectorCallback.timer != null ? this.owner.store.connectorCallback.timer : null;
        boolean allCollected = true;
        if (timer != null) {
            // Set before the scan, whether or not the report goes out on this run.
            timer.hasPendingReport = true;
            HashMap states = timer.config.params.states;
            // A null or empty state map gives an empty list, so the loop finds nothing busy and
            // the report is sent.
            ArrayList sessions = states != null && !states.isEmpty() ? new ArrayList<>(states.values()) : new ArrayList();
            Iterator iterator = sessions.iterator();

            // Report only when no tracked session is still in one of these states
            while(iterator.hasNext()) {
                TrackingSession state = (TrackingSession)iterator.next();
                StatusType status = state.status;
                if (status == StatusType.PENDING || status == StatusType.LOADING || status == StatusType.ACTIVE) {
                    allCollected = false;
                    break;
                }
            }

            if (allCollected) {
                timer.reportAndStop(false);
            }
        }

        // allCollected is reused for the collecting flag, which is read while holding the store's
        // lock.
        synchronized(this.owner.store) {
            allCollected = SdkConfig.getInstance().isCollectingEnabled();
        }

        if (allCollected) {
            AdStore.notifyInitResult(this.owner.store);
        }

    }
}
