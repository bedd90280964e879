/*
 * When the activity is the tracker's target, writes the tracker's resumed flag into the Bundle
 * under ActivityTracker.keyExtraA and then sets paused on the tracker.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedTask extends SafeTask {

    public final ActivityTracker host;
    public final Activity activity;
    public final Bundle bundle;

    public ActivityCreatedTask(ActivityTracker host, Activity activity, Bundle bundle) {
        this.host = host;
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public final void execute() {
        if (ActivityTracker.isTargetActivity(host, activity)) {
            // getClass only forces a null check, so a null pendingRequest throws before the bundle
            // or paused is touched.
            host.pendingRequest.getClass();
            // A null bundle skips the write, but paused is still set.
            if (bundle != null) {
                bundle.putBoolean(ActivityTracker.keyExtraA, host.resumed);
            }
            host.paused = true;
        }
    }
}
