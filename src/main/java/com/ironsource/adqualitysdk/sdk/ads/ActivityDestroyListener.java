/*
 * Whenever any activity is destroyed, hands a new VideoAdTask, built around this listener and so
 * its reporter, to TaskExecutor.execute.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;

public final class ActivityDestroyListener extends ActivityCallbacks {
    public final RevenueReporter reporter;

    public ActivityDestroyListener(RevenueReporter revenueReporter) {
        this.reporter = revenueReporter;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        TaskExecutor.execute(new VideoAdTask(this));
    }
}
