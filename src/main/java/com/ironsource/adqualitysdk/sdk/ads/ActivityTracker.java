package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;

public interface ActivityTracker {
    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);
}
