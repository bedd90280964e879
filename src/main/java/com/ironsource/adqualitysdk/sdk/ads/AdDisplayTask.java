/*
 * Defers an ad-ready notification until the task runs. On execution it passes the owner's host,
 * the stored placement and a one-element list holding the stored activity to
 * AdEventManager.handleAdReady, with both boolean flags set to false.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;

import java.util.Collections;

public final class AdDisplayTask extends SafeTask {
    public final ActivityLifecycleHandler owner;
    public final String placement;
    public final Activity activity;

    public AdDisplayTask(ActivityLifecycleHandler owner, String placement, Activity activity) {
        this.owner = owner;
        this.placement = placement;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        AdEventManager.handleAdReady(owner.host, placement, false, false, Collections.singletonList(activity));
    }
}
