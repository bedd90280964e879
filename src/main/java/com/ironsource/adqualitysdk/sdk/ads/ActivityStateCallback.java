package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;

public final class ActivityStateCallback extends RunnableTask {

    public final Activity activity;
    public final HandlerRegistration registration;

    public ActivityStateCallback(HandlerRegistration handlerRegistration, Activity activity) {
        registration = handlerRegistration;
        this.activity = activity;
    }

    @Override
    public void execute() {
        registration.resumed = true;
        if (registration.listener != null) {
            registration.listener.onActivityResumed(activity);
        }
    }
}
