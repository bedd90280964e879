/*
 * Tracks Android activity lifecycle callbacks and hands each one to TaskExecutor as a task object
 * built around this tracker, so the work runs outside the callback itself. Created, resumed,
 * stopped, save-state and destroyed events are queued, async or not according to config.async,
 * while started, paused, onActivityStarted2 and onActivityAttached run at once. The tracker also
 * serves as its own ClickHandler and supplies the base-class hooks that collect WebViews from an
 * activity's content root. Tasks share its public fields, and isTargetActivity compares activities
 * against targetActivityClass.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ActivityTracker extends AbstractWebViewTracker implements ActivityStateListener {
    /**
     * Decoded once, when the class loads, and shared by every instance.
     */
    public static final String ENCODED_KEY_1 = StringFog.decrypt("" +
            "", "" +
            "");
    public static final String ENCODED_KEY_2 = StringFog.decrypt("" +
            "", "" +
            "");

    /**
     * Stays null until some task sets it; while it is null, isTargetActivity returns false for
     * every activity.
     */
    public Class targetActivityClass;
    /**
     * Built from the options JSON in the constructor and also stored in the inherited options
     * field, so both names refer to one object.
     */
    public AdConfig2 config;

    public ActivityLifecycleListener pendingRequest;

    public boolean resumed = false;
    public boolean forceReload = false;
    public boolean paused = false;
    public boolean started = false;

    public ActivityTracker(JSONObject optionsDto, TrackerInfoKeyHolder infoKeyHolder) {
        super(infoKeyHolder);
        config = new AdConfig2(optionsDto);
        // The assignment must come before the init task is posted, so that the task and the base
        // class see the same config object.
        options = config;
        TaskExecutor.postTask(new ActivityInitTask(this));
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Runnable task = new ActivityCreatedRunnable(this, activity, savedInstanceState);
        // Only the queueing differs between the two branches; the same task object runs either
        // way.
        if (config.async) {
            TaskExecutor.submitAsync(task);
        } else {
            TaskExecutor.submit(task);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Runnable task = new ActivityRunnable(this, activity);
        TaskExecutor.runImmediately(task);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Runnable task = new ActivityResumedTask(this, activity);
        if (config.async) {
            TaskExecutor.submitAsync(task);
        } else {
            TaskExecutor.submit(task);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Runnable task = new ActivityPausedTask(this, activity);
        TaskExecutor.runImmediately(task);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Runnable task = new ActivityFinishTask(this, activity);
        if (config.async) {
            TaskExecutor.submitAsync(task);
        } else {
            TaskExecutor.submit(task);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Runnable task = new ActivityCreatedTask(this, activity, outState);
        if (config.async) {
            TaskExecutor.submitAsync(task);
        } else {
            TaskExecutor.submit(task);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Runnable task = new ActivityFinishTask2(this, activity);
        if (config.async) {
            TaskExecutor.submitAsync(task);
        } else {
            TaskExecutor.submit(task);
        }
    }

    @Override
    public final ViewTracker createTracker() {
        // A new DefaultViewTracker is returned on every call rather than a cached one.
        return new DefaultViewTracker();
    }

    @Override
    public final ClickHandler createConfig() {
        // The tracker acts as its own ClickHandler, so click handling goes through this same
        // instance.
        return this;
    }

    @Override
    public final void bindViews(Object activity, ArrayList views) {
        // Collects WebView instances from the activity into the caller's views list, using
        // priority, type and forceReload from config; the two false flags and the null are passed
        // unchanged.
        ViewUtils.bindView((Activity) activity, WebView.class, config.priority, config.type, false, false, null, config.forceReload, views);
    }

    @Override
    public final View findView(Object activity) {
        // Returns the activity's android.R.id.content view, which is the root that view searches
        // start from.
        return ((Activity) activity).findViewById(android.R.id.content);
    }

    @Override
    public final void onActivityStarted2(Activity activity) {
        Runnable task = new ActivityCheckTaskAlt(this, activity);
        TaskExecutor.runImmediately(task);
    }

    @Override
    public final void onActivityAttached(Activity activity) {
        Runnable task = new ActivityCheckTask(this, activity);
        TaskExecutor.runImmediately(task);
    }

    // Matches the exact class or any subclass, depending on the config
    public static boolean isTargetActivity(ActivityTracker tracker, Activity activity) {
        Class activityClass = activity.getClass();
        Class targetActivityClass = tracker.targetActivityClass;
        // Example: with a target of BaseActivity and a MainActivity that extends it, preload true
        // gives false because the classes are not equal, while preload false gives true because
        // BaseActivity is assignable from MainActivity.
        return targetActivityClass != null && (tracker.config.preload ? targetActivityClass.equals(activityClass) : targetActivityClass.isAssignableFrom(activityClass));
    }
}
