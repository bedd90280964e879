/*
 * Task that adds an action to the manager's pendingRequests. It also runs the action at once when
 * the manager's loading flag, read under the manager's lock, is set.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class HandlerTask extends SafeTask {
    public final SdkManagerImpl m;
    public final Action action;

    public HandlerTask(SdkManagerImpl m, Action action) {
        this.m = m;
        this.action = action;
    }

    @Override public void execute() {
        this.m.pendingRequests.add(action);
        boolean loading = false;
        synchronized (this.m) {
            loading = this.m.loading;
        }
        if (loading) {
            action.execute();
        }
    }
}
