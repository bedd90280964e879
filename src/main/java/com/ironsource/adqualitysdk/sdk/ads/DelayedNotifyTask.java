/*
 * Task that, when run, calls AdSessionManager.resume on the state of the owning handler's session,
 * reading that session at run time rather than at construction.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class DelayedNotifyTask extends SafeTask {
    public final ResponseHandler owner;


    public DelayedNotifyTask(ResponseHandler owner, HttpResponse entry, int time, String message) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        StringFog.decrypt("",
                "");
        AdSessionManager.resume(owner.session.state);
    }
}
