package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;

// Registered through HandlerRegistration: when the app comes back after a pause, the session sends its queue again.
public final class RetryRunnable extends ActivityCallbacks {
    public final AdSessionManager manager;

    public RetryRunnable(AdSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        manager.flushQueue(true);
    }
}
