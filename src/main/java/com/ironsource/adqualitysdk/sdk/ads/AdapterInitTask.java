/*
 * Connects every adapter descriptor in the list for one ad unit through the owning AdStore. Each
 * connect call gets the same RunOnceTask, which wraps the ready-check callback and one
 * AtomicBoolean created per run. If anything throws, the failure goes to the owner's
 * connectorCallback as UNKNOWN on a separate task. The text of the innermost cause is then stored
 * in the owner's result map under this task's key, and the error is logged.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdapterInitTask extends SafeTask {
    public final AdStore owner;
    public final String adUnitId;
    public final Context context;
    public final String key;
    public final List adapters;
    public final ReadyCheckTask callback;

    public AdapterInitTask(AdStore owner, String adUnitId, Context context, String key, List adapters, ReadyCheckTask callback) {
        this.owner = owner;
        this.adUnitId = adUnitId;
        this.context = context;
        this.key = key;
        this.adapters = adapters;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        Log2.log(StringFog.decrypt("",""),
                StringFog.decrypt("","") + this.adUnitId);

        try {
            // Starts false and is created fresh on each execute, so it is shared only by the
            // adapters connected in this run.
            final AtomicBoolean routed = new AtomicBoolean(false);

            final RunOnceTask safeCallback = new RunOnceTask(routed, this.callback);

            for (Object configObj : this.adapters) {
                // Each element must be a ClassDescriptor; any other type throws ClassCastException
                // into the catch below, and adapters earlier in the list stay connected.
                ClassDescriptor spec = (ClassDescriptor) configObj;
                this.owner.connect(this.context, this.key, this.adUnitId, spec, safeCallback);
            }
        } catch (Throwable e) {
            RequestParams asyncConfig = this.owner.connectorCallback;
            if (asyncConfig != null) {
                TaskExecutor.submit(new UpdateEntryTask(asyncConfig, this.adUnitId, InitFailureReason.UNKNOWN));
            }

            HashMap stateMap = AdStore.getResultMap(this.owner);
            Throwable currentError = e;
            // Walks down to the innermost cause: a RuntimeException wrapping an IOException stores
            // the IOException's toString, not the wrapper's.
            while (currentError.getCause() != null) {
                currentError = currentError.getCause();
            }
            // A later failure under the same key overwrites the earlier text in the shared map.
            stateMap.put(this.key, currentError.toString());
            ErrorLogger.logInternal(StringFog.decrypt("",""),
                    StringFog.decrypt("","") + this.adUnitId, e, true, true, false);
        }
    }
}
