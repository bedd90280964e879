package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the activity tracker's listeners: each overrides the callbacks it needs.
 */
public abstract class ActivityCallbacks implements ActivityStateListener {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    // The app went to the background.
    @Override
    public void onActivityPaused2(Activity activity) {
    }

    // The app came to the foreground.
    @Override
    public void onActivityStarted2(Activity activity) {
    }
}
