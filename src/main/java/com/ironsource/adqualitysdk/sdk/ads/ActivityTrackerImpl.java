/*
 * An ActivityTracker2 that keeps the application Context passed to initialize and decides whether
 * the app is in the foreground by scanning running app processes.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.List;

public final class ActivityTrackerImpl extends ActivityTracker2 {

    public Context context;

    @Override
    public final boolean isForeground() {
        // Needs initialize to have set context first; otherwise context is null here.
        ActivityManager manager = (ActivityManager) context.getSystemService(
                StringFog.decrypt(
                "",
                ""));

        List<ActivityManager.RunningAppProcessInfo> processes =
                manager.getRunningAppProcesses();
        // A null process list is treated as not in the foreground.
        if (processes == null) return false;

        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo pp : processes) {
            // True only when a process whose name equals the package name is at
            // IMPORTANCE_FOREGROUND; a process with a suffixed name does not match.
            if (pp.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    pp.processName.equals(packageName)) return true;
        }
        return false;
    }

    @Override
    public final synchronized void initialize(Application application, Activity activity) {
        // application takes precedence over activity; if both are null, context keeps its previous
        // value.
        if (application != null) {
            context = application.getApplicationContext();
        } else if (activity != null) {
            context = activity.getApplicationContext();
        }
    }

    @Override
    public final Activity getCurrentActivity() {
        // Always null in this implementation.
        return null;
    }
}
