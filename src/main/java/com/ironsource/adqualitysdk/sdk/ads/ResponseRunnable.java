package com.ironsource.adqualitysdk.sdk.ads;

// Hands a batch's accepted answer to the session's callback.
public final class ResponseRunnable extends SafeTask {
    public final ResponseHandler owner;
    public final HttpResponse response;

    public ResponseRunnable(ResponseHandler owner, HttpResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void execute() {
        owner.session.callback.onResponse(response);
    }
}
