/*
 * Task that empties the owner's pendingItems collection when run, discarding every queued entry at
 * once.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class ClearCacheTask extends SafeTask {
    public final AdLoaderHelper owner;

    @Override
    public final void execute() {
        owner.pendingItems.clear();
    }

    public ClearCacheTask(AdLoaderHelper owner) {
        this.owner = owner;
    }
}
