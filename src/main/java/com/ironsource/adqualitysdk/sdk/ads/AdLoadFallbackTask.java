/*
 * Defers a connection attempt for one network. When executed, it does nothing if the store has
 * already started init. Otherwise it submits an AdLoadRunnable that carries this task's store,
 * context, adapter and fallback task, along with a lowercased copy of the network name.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;

public final class AdLoadFallbackTask extends SafeTask {
    public final ClassDescriptor adapter;
    public final SafeTask fallbackTask;
    public final Context context;
    public final String networkName;
    public final AdStore manager;

    public AdLoadFallbackTask(AdStore adStore, String str, Context context, ClassDescriptor classDescriptor, SafeTask safeTask) {
        this.manager = adStore;
        this.networkName = str;
        this.context = context;
        this.adapter = classDescriptor;
        this.fallbackTask = safeTask;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.SafeTask
    public final void execute() {
        // AdLoadRunnable repeats this check when it actually runs, because init can start after
        // submission.
        if (this.manager.initStarted.get()) {
            return;
        }
        TaskExecutor.submit(new AdLoadRunnable(this, this.networkName.toLowerCase()));
    }
}
