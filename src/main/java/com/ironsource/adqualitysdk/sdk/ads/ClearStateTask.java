/*
 * Resets the manager: it empties listeners and pendingRequests and drops unusedHolder.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class ClearStateTask extends SafeTask {

    public final SdkManagerImpl manager;

    public ClearStateTask(SdkManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public final void execute() {
        manager.listeners.clear();
        manager.pendingRequests.clear();
        manager.unusedHolder = null;
    }
}
