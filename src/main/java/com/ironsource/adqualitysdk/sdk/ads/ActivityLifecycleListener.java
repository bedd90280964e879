/*
 * Forwards activity pause and resume events to the AdEventManager it holds. For each event, that
 * manager builds an activity description and dispatches it under a key that depends on the event.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;

public final class ActivityLifecycleListener extends ActivityCallbacks {
    public final AdEventManager tracker;

    public ActivityLifecycleListener(AdEventManager tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        // Pause and resume send the same kind of payload under different SdkConstants keys, which
        // is how receivers tell the two events apart.
        tracker.dispatchCallback(SdkConstants.keyProvider, AdEventManager.buildActivityInfo(tracker, activity));
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        tracker.dispatchCallback(SdkConstants.keyUserAgent, AdEventManager.buildActivityInfo(tracker, activity));
    }
}
