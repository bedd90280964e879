/*
 * Registers a helper with the store under the store's lock. Before initialization has started, the
 * helper joins the store's connector list. Afterwards a ClearPendingTask is submitted for it
 * instead, and it is not added to that list.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

public final class RegisterHelperTask extends SafeTask {
    public final AdStore store;
    public final AdLoaderHelper helper;

    public RegisterHelperTask(AdStore store, AdLoaderHelper helper) {
        this.store = store;
        this.helper = helper;
    }

    @Override
    public final void execute() {
        AdStore store = this.store;
        AdLoaderHelper helper = this.helper;

        synchronized (store) {
            if (!store.initStarted.get()) {
                ((ArrayList) store.getConnectors()).add(helper);
                return;
            }
            TaskExecutor.submit(new ClearPendingTask(helper));
        }
    }
}
