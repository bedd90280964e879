package com.ironsource.adqualitysdk.sdk.ads;

public final class ClearCacheTask extends RunnableTask {
    public final AdLoaderHelper owner;

    @Override
    public final void execute() {
        owner.pendingItems.clear();
    }

    public ClearCacheTask(AdLoaderHelper owner) {
        this.owner = owner;
    }
}
