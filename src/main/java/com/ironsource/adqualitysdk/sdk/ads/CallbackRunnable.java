package com.ironsource.adqualitysdk.sdk.ads;

// Runs an event's callback once the event is stored.
public final class CallbackRunnable implements Runnable {
    public final PendingCallbackPair pair;

    public CallbackRunnable(PendingCallbackPair pair) {
        this.pair = pair;
    }

    @Override
    public final void run() {
        if (pair.callback != null) {
            pair.callback.run();
        }
    }
}
