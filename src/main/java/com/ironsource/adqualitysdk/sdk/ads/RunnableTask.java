/*
 * Runs the wrapped ReportEventRunnable from SafeTask's execute hook and adds no logic of its own.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class RunnableTask extends SafeTask {

    public final ReportEventRunnable task;

    public RunnableTask(final ReportEventRunnable task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        this.task.run();
    }
}
