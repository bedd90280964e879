/*
 * SafeTask that, when run, does no work itself but passes the wrapped task to
 * TaskExecutor.execute.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class AdTask extends SafeTask {
    public final SafeTask ad;

    public AdTask(SafeTask abstractRequestTask) {
        this.ad = abstractRequestTask;
    }

    @Override
    public final void execute() {
        TaskExecutor.execute(this.ad);
    }
}
