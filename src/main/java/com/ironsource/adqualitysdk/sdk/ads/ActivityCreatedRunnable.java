/*
 * Runs when an activity is created and restores an activity tracker's resumed, forced and started
 * flags from the saved instance state bundle. It does this only when the tracker accepts the
 * activity as its target.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.os.Bundle;

import java.util.Objects;

public final class ActivityCreatedRunnable extends RunnableTask {
    public final ActivityTracker owner;
    public final Activity activity;
    public final Bundle savedState;

    public ActivityCreatedRunnable(ActivityTracker owner, Activity activity, Bundle savedState) {
        this.owner = owner;
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    public final void execute() {
        if (ActivityTracker.isTargetActivity(this.owner, this.activity)) {
            // Throws NullPointerException when the tracker has no pending request, before any flag
            // is changed.
            Objects.requireNonNull(this.owner.pendingRequest);
            this.owner.forced = false;
            // A non-null bundle means the activity is being recreated, so resumed comes from the
            // saved key, forced copies it, and started is set. Without a bundle only resumed is
            // cleared, and started keeps its value.
            if (this.savedState != null) {
                this.owner.resumed = this.savedState.getBoolean(ActivityTracker.RESUMED_KEY);
                ActivityTracker tracker = this.owner;
                if (tracker.resumed) {
                    tracker.forced = true;
                }

                this.owner.started = true;
            } else {
                this.owner.resumed = false;
            }
        }

    }
}
