/*
 * Reacts to activity start and resume callbacks by asking the host tracker whether the activity is
 * allowed against the shared activity list. For an allowed activity it builds a log message and
 * reports it through handleAdReady with a one-element list holding the activity. It then hands an
 * AdDisplayTask carrying the same message and activity to TaskExecutor.runOnMain. Both callbacks
 * run the same steps and differ only in the decrypted string put into the message.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;

public final class ActivityLifecycleHandler extends ActivityCallbacks {
    public final ActivityTracker2 host;
    public final ArrayList activities;

    public ActivityLifecycleHandler(ActivityTracker2 host, ArrayList activities) {
        this.host = host;
        this.activities = activities;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        String load = StringFog.decrypt("", "");
        ArrayList list = activities;
        // A rejected activity gets no message, no tracker call and no display task; the list
        // checked is the one given at construction.
        if (ActivityTracker2.isActivityAllowed(host, activity, list)) {
            String message = LogMessageBuilder.build("", "", new StringBuilder(), load);
            ActivityTracker2.handleAdReady(host, message, true, false, Collections.singletonList(activity));
            // The display task is handed off only after handleAdReady has returned on the calling
            // thread.
            TaskExecutor.runOnMain(new AdDisplayTask(this, message, activity));
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        String onAdLoaded = StringFog.decrypt("", "");
        ArrayList list = activities;
        if (ActivityTracker2.isActivityAllowed(host, activity, list)) {
            String message = LogMessageBuilder.build("", "", new StringBuilder(), onAdLoaded);
            ActivityTracker2.handleAdReady(host, message, true, false, Collections.singletonList(activity));
            TaskExecutor.runOnMain(new AdDisplayTask(this, message, activity));
        }
    }
}
