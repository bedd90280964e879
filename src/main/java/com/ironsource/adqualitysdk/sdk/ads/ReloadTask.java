/*
 * Task that, when run, submits a NotifyInitResultTask for itself to TaskExecutor.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class ReloadTask extends SafeTask {
    public final AdStore owner;

    public ReloadTask(AdStore store) {
        super();
        this.owner = store;
    }

    @Override
    public final void execute() {
        TaskExecutor.submit(new NotifyInitResultTask(this));
    }
}
