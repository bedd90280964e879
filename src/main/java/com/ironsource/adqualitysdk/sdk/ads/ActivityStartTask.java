/*
 * Task that, when executed, passes the activity captured at construction to
 * DeviceInfoCollector.updateScreenSize.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;

public final class ActivityStartTask extends SafeTask {
    public final Activity activity;

    public ActivityStartTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        DeviceInfoCollector.updateScreenSize(this.activity);
    }
}
