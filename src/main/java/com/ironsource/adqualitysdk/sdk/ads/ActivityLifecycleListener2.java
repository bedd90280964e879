/*
 * Turns activity resume and pause callbacks into scheduled work: each resume schedules a
 * ServiceTask and each pause an ActionTask, both built with this listener so they can reach the
 * owning MainHandlerRegistry.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;

public final class ActivityLifecycleListener2 extends ActivityCallbacks {
    public final MainHandlerRegistry owner;

    public ActivityLifecycleListener2(final MainHandlerRegistry owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        TaskExecutor.schedule(new ServiceTask(this));
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        TaskExecutor.schedule(new ActionTask(this));
    }
}
