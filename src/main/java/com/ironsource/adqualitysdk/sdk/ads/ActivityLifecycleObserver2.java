/*
 * Turns Android activity lifecycle callbacks into named events on the held AdEventManager. Most
 * callbacks first ask AdEventManager.isActivityAllowed whether the activity passes against the
 * held activity list, and drop the event when it does not. The pre-created and pre-destroyed
 * callbacks skip that check. dispatchEvent reports each event twice: once at once through
 * handleAdReady with the first flag true, and once from an EventDispatchTask2 posted to
 * TaskExecutor, which repeats the call with that flag false.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.os.Bundle;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ActivityLifecycleObserver2 extends ActivityCallbacks {
    /**
     * List handed to isActivityAllowed along with each activity, so the lifecycle events can be
     * limited by it.
     */
    public final ArrayList activities;
    public final AdEventManager tracker;

    public ActivityLifecycleObserver2(AdEventManager adEventManager, ArrayList arrayList) {
        this.tracker = adEventManager;
        this.activities = arrayList;
    }

    /**
     * The event name is built through StringFormatter, then passed straight into handleAdReady
     * with true. The same name and list are then posted as a task that calls handleAdReady again
     * with false, so one allowed callback leads to two handleAdReady calls.
     */
    public final void dispatchEvent(String str, List list) {
        AdEventManager.handleAdReady(this.tracker, StringFormatter.format("", "", new StringBuilder(), str), true, false, list);
        TaskExecutor.post(new EventDispatchTask2(this, str, list));
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        if (AdEventManager.isActivityAllowed(this.tracker, activity, this.activities)) {
            // Arrays.asList gives a fixed-size list of the activity and its bundle, and the bundle
            // may be null. Save-instance-state passes the same pair, while the other callbacks
            // pass only the activity.
            dispatchEvent(StringFog.decrypt("", ""), Arrays.asList(activity, bundle));
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (AdEventManager.isActivityAllowed(this.tracker, activity, this.activities)) {
            dispatchEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (AdEventManager.isActivityAllowed(this.tracker, activity, this.activities)) {
            dispatchEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (AdEventManager.isActivityAllowed(this.tracker, activity, this.activities)) {
            dispatchEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        if (AdEventManager.isActivityAllowed(this.tracker, activity, this.activities)) {
            dispatchEvent(StringFog.decrypt("", ""), Arrays.asList(activity, bundle));
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (AdEventManager.isActivityAllowed(this.tracker, activity, this.activities)) {
            dispatchEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (AdEventManager.isActivityAllowed(this.tracker, activity, this.activities)) {
            dispatchEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
        // No isActivityAllowed check here, so pre-created reaches dispatchEvent for every
        // activity, whatever the activity list holds.
        dispatchEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
    }

    @Override
    public final void onActivityPreDestroyed(Activity activity) {
        // Like pre-created, this reports for every activity without the filter.
        dispatchEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
    }
}
