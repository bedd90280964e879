/*
 * Task that, when executed, checks whether the given activity is the one the tracker targets and,
 * if so, touches the tracker's pending request.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;

public final class ActivityRunnable extends RunnableTask {
    public final Activity activity;
    public final ActivityTracker host;

    public ActivityRunnable(ActivityTracker tracker, Activity activity) {
        host = tracker;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        if (ActivityTracker.isTargetActivity(host, activity)) {
            // getClass() is called only so that a null pendingRequest throws NullPointerException
            // at this point.
            host.pendingRequest.getClass();
        }
    }
}
