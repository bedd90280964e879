/*
 * Task that, when run, checks through ActivityTracker.isTargetActivity whether its captured
 * activity is its owner's target and, if it is, dereferences the owner's pendingRequest and
 * discards the result.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;

public final class ActivityCheckTask extends RunnableTask {
    public final ActivityTracker owner;
    public final Activity activity;

    public ActivityCheckTask(ActivityTracker owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        if (ActivityTracker.isTargetActivity(this.owner, this.activity)) {
            this.owner.pendingRequest.getClass();
        }
    }
}
