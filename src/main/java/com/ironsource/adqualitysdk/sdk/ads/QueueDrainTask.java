/*
 * Handles one step of the chained queue: it takes the head entry and its name, then runs an
 * AdLoadFallbackTask whose continuation either drains the rest of the queue or runs the final
 * fallback.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;

import java.util.ArrayList;

public final class QueueDrainTask extends SafeTask {
    public final ChainedQueueTask parent;

    public QueueDrainTask(ChainedQueueTask chainedQueueTask) {
        this.parent = chainedQueueTask;
    }

    @Override
    public final void execute() {
        AdStore store = this.parent.manager;
        Context context = this.parent.context;
        ArrayList pending = this.parent.pending;
        ArrayList pendingNames = this.parent.pendingNames;
        SdkInitTask fallback = this.parent.fallback;
        SafeTask runnableTask = fallback;
        // When the queue is already empty, the method returns without running the fallback.
        if (pending.isEmpty()) {
            return;
        }
        // The two lists are parallel and are popped together, so index 0 of each must belong to
        // the same entry.
        ClassDescriptor entry = (ClassDescriptor) pending.remove(0);
        String str = (String) pendingNames.remove(0);
        // Example: with two entries queued, the first step leaves one and chains a new
        // ChainedQueueTask; the second step leaves none and passes the SdkInitTask fallback
        // instead.
        SafeTask runnableTask2 = !pending.isEmpty() ? new ChainedQueueTask(store, context, pending, pendingNames, fallback) : runnableTask;
        TaskExecutor.execute(new AdLoadFallbackTask(store, str, context, entry, runnableTask2));
    }
}
