package com.ironsource.adqualitysdk.sdk.ads;

public final class ClearCacheTask3 extends SafeTask {
    public final ReloadTask cache;

    public ClearCacheTask3(ReloadTask reloadTask) {
        this.cache = reloadTask;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.SafeTask
    public final void execute() {
        AdStore.notifyInitResult(this.cache.owner);
    }
}
