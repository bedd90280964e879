package com.ironsource.adqualitysdk.sdk.ads;

public final class NotifyTask extends RunnableTask {
    public final ResponseHandler owner;

    @Override
    public final void execute() {
        AdSessionManager.resume(owner.session.expiresAt.owner.options);
    }

    public NotifyTask(ResponseHandler owner, TimestampedEntry expiresAt, String message) {
        this.owner = owner;
    }
}
