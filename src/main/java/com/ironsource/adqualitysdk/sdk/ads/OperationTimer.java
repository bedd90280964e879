/*
 * Both callbacks forward to the ActivityLifecycleListener only while config is non-null. Setting
 * config to null therefore stops the forwarding for resume and pause alike.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;

// A tracking request of a network script over the app's activities: their resume and pause reach the script's listener.
public final class OperationTimer extends ActivityCallbacks {
    /**
     * Non-final on purpose of the checks below: once it is null, both overrides return without
     * forwarding.
     */
    public AdConfig2 config;
    public TrackerInfoKeyHolder pendingRequest;
    public final DualEventListener listener;
    public final ActivityLifecycleListener lifecycle;

    public OperationTimer(AdConfig2 config, TrackerInfoKeyHolder pendingRequest, DualEventListener listener, ActivityLifecycleListener lifecycle) {
        this.config = config;
        this.pendingRequest = pendingRequest;
        this.listener = listener;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (config != null) {
            lifecycle.onActivityResumed(activity);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (config != null) {
            lifecycle.onActivityPaused(activity);
        }
    }
}
