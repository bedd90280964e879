package com.ironsource.adqualitysdk.sdk.ads;

// An event on its way into the session's store, with the callback to run once it is stored.
public final class PendingCallbackPair {
    public final AdSessionManager session;
    public final Callback callback;

    public PendingCallbackPair(AdSessionManager session, Callback callback) {
        this.session = session;
        this.callback = callback;
    }
}
