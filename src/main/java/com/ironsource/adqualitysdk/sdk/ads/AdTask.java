package com.ironsource.adqualitysdk.sdk.ads;

public final class AdTask extends SafeTask {
    public final AbstractRequestTask ad;

    public AdTask(AbstractRequestTask abstractRequestTask) {
        this.ad = abstractRequestTask;
    }

    @Override
    public final void execute() {
        TaskExecutor.execute(this.ad);
    }
}
