/*
 * Runnable task holding an owner tracker and an activity; when executed and isTargetActivity
 * accepts that activity for the owner, it calls getClass() on pendingRequest without using the
 * value.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;

public final class ActivityCheckTaskAlt extends RunnableTask {
    public final ActivityTracker owner;
    public final Activity activity;

    public ActivityCheckTaskAlt(ActivityTracker owner, Activity activity) {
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
