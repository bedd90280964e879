/*
 * One link in a chain that works through pending entries in order: the two lists are shared by
 * reference with QueueDrainTask, which removes items from them as it runs.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;

import java.util.ArrayList;

public final class ChainedQueueTask extends SafeTask {
    public final AdStore manager;
    public final Context context;
    public final ArrayList pending;
    public final ArrayList pendingNames;
    public final SdkInitTask fallback;

    /**
     * The lists are kept rather than copied, so every link in the chain works on the same two
     * lists.
     */
    public ChainedQueueTask(AdStore adStore, Context context, ArrayList arrayList, ArrayList arrayList2, SdkInitTask sdkInitTask) {
        this.manager = adStore;
        this.context = context;
        this.pending = arrayList;
        this.pendingNames = arrayList2;
        this.fallback = sdkInitTask;
    }

    @Override
    public final void execute() {
        // The value from getMaxRetries is passed as the schedule argument, so the next drain step
        // is deferred instead of being run here.
        TaskExecutor.schedule(new QueueDrainTask(this), SdkConfig.getInstance().getMaxRetries());
    }
}
