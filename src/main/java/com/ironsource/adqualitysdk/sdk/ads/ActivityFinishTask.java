/*
 * When run, checks whether the activity is the one its tracker watches. If so, it schedules a
 * ResumeTask and may report the finish.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;

public final class ActivityFinishTask extends RunnableTask {
    public final Activity activity;
    public final ActivityTracker owner;

    public ActivityFinishTask(ActivityTracker activityTracker, Activity activity) {
        this.owner = activityTracker;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        if (ActivityTracker.isTargetActivity(this.owner, this.activity)) {
            TaskExecutor.execute(new ResumeTask(this));
            ActivityTracker activityTracker = this.owner;
            // The finish is reported only when reloads are forced, the tracker is not paused and
            // the activity is actually finishing.
            if (activityTracker.forceReload && !activityTracker.paused && this.activity.isFinishing()) {
                activityTracker.onActivityFinished(this.activity);
                activityTracker.resumed = false;
            }
        }
    }
}
