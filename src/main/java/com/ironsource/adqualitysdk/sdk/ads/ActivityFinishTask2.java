/*
 * Runs as a SafeTask for one activity event: if the ActivityTracker treats the activity as its
 * target, it schedules a CleanupTask. With force reload on, it also reports a finishing activity
 * that was resumed, once.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;

public final class ActivityFinishTask2 extends SafeTask {
    public final ActivityTracker adUnit;
    public final Activity activity;

    public ActivityFinishTask2(ActivityTracker activityTracker, Activity activity) {
        this.adUnit = activityTracker;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        if (ActivityTracker.isTargetActivity(this.adUnit, activity)) {
            TaskExecutor.execute(new CleanupTask(this));
            // force reload
            if (this.adUnit.forceReload) {
                if (this.adUnit.resumed && activity.isFinishing()) {
                    this.adUnit.onActivityFinished(activity);
                    // Clearing resumed stops a later run for the same activity from reporting the
                    // finish a second time.
                    this.adUnit.resumed = false;
                }
            }
        }
    }
}
