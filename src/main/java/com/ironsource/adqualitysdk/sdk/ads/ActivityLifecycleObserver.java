/*
 * Turns activity lifecycle events into a delayed pause signal for the shared registration. A pause
 * posts an ActivityStateCallback to the registration's handler with a 500 ms delay. Every other
 * lifecycle event clears the handler's whole queue, so that callback runs only if no other event
 * arrives first. On resume, a set paused flag is cleared and the owner is told about the activity.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public final class ActivityLifecycleObserver extends ActivityCallbacks {
    public final HandlerRegistration registration;

    public ActivityLifecycleObserver(HandlerRegistration registration) {
        this.registration = registration;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.registration.handler.removeCallbacksAndMessages((Object) null);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.registration.handler.removeCallbacksAndMessages((Object) null);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The flag is cleared before notifying, so a repeated resume reaches the owner only once
        // per set flag.
        if (this.registration.paused) {
            this.registration.paused = false;
            this.registration.owner.onActivityResumed(activity);
        }

        this.registration.handler.removeCallbacksAndMessages((Object) null);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Handler handler = this.registration.handler;
        Runnable r = new ActivityStateCallback(this.registration, activity);
        // Example: a pause at t=0 followed by a resume at t=300 ms empties the queue before the
        // 500 ms mark, so the callback never runs.
        handler.postDelayed(r, 500L);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        this.registration.handler.removeCallbacksAndMessages((Object) null);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        this.registration.handler.removeCallbacksAndMessages((Object) null);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        this.registration.handler.removeCallbacksAndMessages((Object) null);
    }

}
