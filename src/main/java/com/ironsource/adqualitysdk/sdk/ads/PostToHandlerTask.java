package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class PostToHandlerTask extends SafeTask {
    public final LoadAdsTask owner;

    public PostToHandlerTask(LoadAdsTask loadAdsTask) {
        this.owner = loadAdsTask;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.SafeTask
    public final void execute() {
        CacheHolder cacheHolder = this.owner.config.appState.cacheHolder;
        String decrypt = StringFog.decrypt("", "");
        TaskHolder taskHolder = new TaskHolder(this);
        cacheHolder.getClass();
        CacheHolder.getHandler().post(new ResourceLoadTask(cacheHolder, decrypt, taskHolder));
    }
}
