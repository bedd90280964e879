/*
 * Runs the task held inside a PostTask synchronously, on whichever thread runs this task.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class DispatchTask extends SafeTask {
    public final PostTask task;

    public DispatchTask(final PostTask task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        this.task.task.execute();
    }
}
