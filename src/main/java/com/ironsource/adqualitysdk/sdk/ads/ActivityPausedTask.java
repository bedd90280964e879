/*
 * Forwards a pause to the tracker's pendingRequest, but only when isTargetActivity accepts the
 * activity; other activities are ignored.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;

public final class ActivityPausedTask extends SafeTask {

    public final ActivityTracker host;
    public final Activity activity;

    public ActivityPausedTask(ActivityTracker host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        if (ActivityTracker.isTargetActivity(host, activity)) {
            host.pendingRequest.onActivityPaused(activity);
        }
    }
}
