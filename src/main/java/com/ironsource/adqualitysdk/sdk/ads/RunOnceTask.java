/*
 * Runs the wrapped SafeTask at most once across every RunOnceTask that shares the same
 * AtomicBoolean. compareAndSet lets only one caller flip the flag from false to true, and if the
 * flag starts true the task never runs.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RunOnceTask extends SafeTask {

    public final AtomicBoolean flag;
    public final SafeTask task;

    public RunOnceTask(AtomicBoolean atomicBoolean, SafeTask safeTask) {
        this.flag = atomicBoolean;
        this.task = safeTask;
    }

    @Override
    public final void execute() {
        if (this.flag.compareAndSet(false, true)) {
            this.task.run();
        }
    }
}
