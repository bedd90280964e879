/*
 * Deferred task that, when run, resumes the owning response handler's session state through
 * AdSessionManager.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class NotifyTask extends SafeTask {
    public final ResponseHandler owner;

    @Override
    public final void execute() {
        // The session state is read when the task runs, not when it is built.
        AdSessionManager.resume(owner.session.state);
    }

    public NotifyTask(ResponseHandler owner, HttpResponse expiresAt, String message) {
        this.owner = owner;
    }
}
