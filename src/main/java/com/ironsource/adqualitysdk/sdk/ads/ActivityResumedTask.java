/*
 * Handles a resume of the target activity: it posts a notify task, clears paused, sets forceReload
 * and may report to the tracker. The first resume reports an empty JSON object and sets resumed. A
 * later resume reports only when started is set, and then it sends keyActivated true.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityResumedTask extends SafeTask {

    public final ActivityTracker host;
    public final Activity activity;

    public ActivityResumedTask(ActivityTracker host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        if (ActivityTracker.isTargetActivity(host, activity)) {
            TaskExecutor.post(new ActivityResumedNotifyTask(this));
            host.paused = false;
            host.forceReload = true;
            // A report is sent for the first resume or when started is set, and never for a
            // finishing activity. For example, resumed true and started false sends no report.
            if ((!host.resumed || host.started) && !activity.isFinishing()) {
                String activityId = Integer.toHexString(activity.hashCode());
                if (!host.resumed) {
                    host.resumed = true;
                    host.report(new JSONObject(), activity, activityId);
                } else {
                    JSONObject params = new JSONObject();
                    try {
                        params.put(SdkConstants.keyActivated, true);
                    } catch (JSONException e) {
                        // A failed put is only logged, and the report below still goes out.
                        SdkLogger.logError(ActivityTracker.TAG,
                                StringFog.decrypt("", "")
                                + e.getLocalizedMessage());
                    }
                    host.report(params, activity, activityId);
                }
            }
            // started is cleared on every target resume, so the next resume reports again only if
            // something sets started in between.
            host.started = false;
        }
    }
}
