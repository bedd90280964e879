/*
 * When run, this SafeTask passes the ReloadTask's owner to AdStore.notifyInitResult, on whichever
 * thread executes the task.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class NotifyInitResultTask extends SafeTask {
    public final ReloadTask reloadTask;

    public NotifyInitResultTask(ReloadTask reloadTask) {
        this.reloadTask = reloadTask;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.SafeTask
    public final void execute() {
        AdStore.notifyInitResult(this.reloadTask.owner);
    }
}
