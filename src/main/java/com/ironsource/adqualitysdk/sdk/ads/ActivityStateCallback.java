/*
 * Task that records an activity pause on a handler registration and passes it on to the
 * registration's owner.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;

public final class ActivityStateCallback extends SafeTask {

    public final Activity activity;
    public final HandlerRegistration registration;

    public ActivityStateCallback(HandlerRegistration handlerRegistration, Activity activity) {
        registration = handlerRegistration;
        this.activity = activity;
    }

    @Override
    public void execute() {
        // The flag is set even when no listener is attached; only the forwarding to the owner
        // depends on one.
        registration.paused = true;
        if (registration.listener != null) {
            registration.owner.onActivityPaused(activity);
        }
    }
}
