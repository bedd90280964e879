/*
 * Final step of the readiness chain. It reaches through ReadyCheckTask to the original AdLoadTask3
 * and calls connectNext with that task's context, params and callback.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class ReadyNotifyTask extends SafeTask {
    public final ReadyCheckTask parent;

    public ReadyNotifyTask(ReadyCheckTask connectTask) {
        this.parent = connectTask;
    }

    @Override
    public final void execute() {
        parent.parent.manager.connectNext(parent.parent.context, parent.parent.params, parent.parent.callback);
    }
}
