/*
 * Runs the AdCallback2 held by a RunOnMainTask, which posts this task to TaskExecutor.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class RunInnerTask extends SafeTask {
    public final RunOnMainTask task;

    public RunInnerTask(RunOnMainTask task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        this.task.runnable.run();
    }
}
