/*
 * Continues AdLoadTask3's matched-rule path later: when run, it calls connectNext on the parent's
 * AdStore with the parent's context, params and callback.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class AdLoadCallbackTask extends SafeTask {
    public final AdLoadTask3 parent;

    public AdLoadCallbackTask(AdLoadTask3 pullTask) {
        this.parent = pullTask;
    }

    @Override
    public final void execute() {
        parent.manager.connectNext(parent.context, parent.params, parent.callback);
    }
}
