/*
 * Defers its callback: execute only posts a RunInnerTask to TaskExecutor, which later runs this
 * task's runnable.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class RunOnMainTask extends SafeTask {
    public final AdCallback2 runnable;

    public RunOnMainTask(AdCallback2 runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void execute() {
        TaskExecutor.post(new RunInnerTask(this));
    }
}
