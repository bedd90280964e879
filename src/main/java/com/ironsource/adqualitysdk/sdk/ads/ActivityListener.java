package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;

// Sends the session's pending events when the app goes to the background.
public final class ActivityListener extends ActivityCallbacks {
    public final AdSessionManager manager;

    public ActivityListener(AdSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onActivityPaused2(Activity activity) {
        manager.sendNow();
    }
}
