/*
 * Runs the store's connect call for one network on the executor, and skips it once init has
 * started. If connect throws anything, a connector callback (when present) is scheduled to mark
 * the lowercased name as failed with UNKNOWN. The innermost cause's text is then recorded in the
 * store's result map under the original name, and the full throwable is logged.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class AdLoadRunnable extends SafeTask {
    public final String networkName;
    public final AdLoadFallbackTask task;

    public AdLoadRunnable(AdLoadFallbackTask adLoadFallbackTask, String str) {
        this.task = adLoadFallbackTask;
        this.networkName = str;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.SafeTask
    public final void execute() {
        if (this.task.manager.initStarted.get()) {
            return;
        }
        Log2.info(StringFog.decrypt("", ""), StringFog.decrypt("", "") + this.networkName);
        try {
            AdLoadFallbackTask adLoadFallbackTask = this.task;
            // Passes both names, the one held by the task as given and the lowercased one held
            // here, together with the adapter and the fallback task.
            adLoadFallbackTask.manager.connect(adLoadFallbackTask.context, adLoadFallbackTask.networkName, this.networkName, adLoadFallbackTask.adapter, adLoadFallbackTask.fallbackTask);
        } catch (Throwable th) {
            AdStore adStore = this.task.manager;
            RequestParams adStateManager = adStore.connectorCallback;
            if (adStateManager != null) {
                TaskExecutor.schedule(new UpdateEntryTask(adStateManager, this.networkName, InitFailureReason.UNKNOWN));
            }
            // The map key is the unmodified name, while the update task and the log use the
            // lowercased one.
            HashMap resultMap = AdStore.getResultMap(this.task.manager);
            String str = this.task.networkName;
            // Store the root cause of the failure
            Throwable rootCause = th;
            // Walks to the innermost cause. For example, a RuntimeException wrapping an
            // IOException stores the IOException's toString.
            while (rootCause.getCause() != null) {
                rootCause = rootCause.getCause();
            }
            resultMap.put(str, rootCause.toString());
            ErrorLogger.logInternal(StringFog.decrypt("", ""), StringFog.decrypt("", "") + this.networkName, th, true, true, true);
        }
    }
}
