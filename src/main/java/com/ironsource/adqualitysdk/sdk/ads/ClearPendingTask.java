/*
 * Task that calls clearPending on the helper it was built with; RegisterHelperTask submits it once
 * initialization has started.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class ClearPendingTask extends SafeTask {
    public final AdLoaderHelper loader;

    public ClearPendingTask(AdLoaderHelper loader) {
        this.loader = loader;
    }

    @Override
    public final void execute() {
        this.loader.clearPending();
    }
}
