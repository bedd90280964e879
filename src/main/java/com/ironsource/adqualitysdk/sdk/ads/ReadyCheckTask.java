/*
 * Polls readiness for AdLoadTask3's adapter path. When the config reports ready, it schedules
 * ReadyNotifyTask. Otherwise it stops, and nothing is scheduled.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class ReadyCheckTask extends SafeTask {
    public final AdLoadTask3 parent;

    public ReadyCheckTask(AdLoadTask3 pullTask) {
        this.parent = pullTask;
    }

    @Override
    public final void execute() {
        boolean ready;
        // The readiness flag is read under the initializer's lock
        synchronized (parent.manager) {
            ready = SdkConfig.getInstance().isReady();
        }
        if (ready) {
            TaskExecutor.schedule(new ReadyNotifyTask(this), SdkConfig.getInstance().getMaxRetries());
        }

    }
}
