package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;

public final class ActivityStartTask extends RunnableTask {
    public final Activity activity;

    public ActivityStartTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        DeviceInfoCollector.updateFromActivity(this.activity);
    }
}
