/*
 * Listens to Android activity lifecycle callbacks to track the started activities and the current
 * one, and passes each callback to a snapshot of the registered ActivityStateListener list.
 * initialize stores the application, can seed a current activity, and registers this object for
 * callbacks. startedActivities, guarded by this object's monitor, acts as a counter: the start
 * that makes it hold one activity calls dispatchFirstStart, and the stop that empties it calls
 * dispatchLastStop, unless the last stop came from a configuration change. Whenever an activity
 * becomes current, an ActivityStartTask is executed for it.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class ActivityLifecycleTracker extends ActivityTracker2 implements Application.ActivityLifecycleCallbacks {
    /**
     * A non-null value means initialize has already run, so later initialize calls do nothing.
     */
    public WeakReference application;
    /**
     * Most recently resumed activity, or the first one seen; getCurrentActivity returns null once
     * it has been collected.
     */
    public WeakReference currentActivity;
    /**
     * Keys are held weakly, so a collected activity drops out of the count; every value put is
     * Boolean.TRUE, and only the keys matter.
     */
    public final WeakHashMap startedActivities = new WeakHashMap();

    public ActivityLifecycleTracker() {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        try {
            // Locks the ActivityTracker2 class monitor, not this instance, so notifyAll wakes
            // threads waiting on that class once a first current activity exists.
            synchronized (ActivityTracker2.class) {
                // Only the first activity is adopted here; after that, onActivityResumed sets the
                // current activity.
                if (this.currentActivity == null) {
                    this.currentActivity = new WeakReference(activity);
                    TaskExecutor.execute(new ActivityStartTask(activity));
                    ActivityTracker2.class.notifyAll();
                }
            }
            Iterator it = copyListeners().iterator();
            while (it.hasNext()) {
                ((ActivityStateListener) it.next()).onActivityCreated(activity, bundle);
            }
        } catch (Exception e) {
            // An exception from one listener stops notification of the remaining listeners; it is
            // logged and not rethrown to the platform.
            ErrorLogger.log(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        try {
            ArrayList arrayList;
            // The list is copied under the lock so listeners are called without holding it.
            synchronized (this) {
                arrayList = new ArrayList(this.listeners);
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((ActivityStateListener) it.next()).onActivityDestroyed(activity);
            }
        } catch (Exception e) {
            ErrorLogger.log(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        try {
            ArrayList arrayList;
            synchronized (this) {
                arrayList = new ArrayList(this.listeners);
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((ActivityStateListener) it.next()).onActivityPaused(activity);
            }
        } catch (Exception e) {
            ErrorLogger.log(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        try {
            // Each resume replaces the current activity, outside any lock, and runs
            // ActivityStartTask again so the screen size is refreshed.
            this.currentActivity = new WeakReference(activity);
            TaskExecutor.execute(new ActivityStartTask(activity));
            ArrayList arrayList;
            synchronized (this) {
                arrayList = new ArrayList(this.listeners);
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((ActivityStateListener) it.next()).onActivityResumed(activity);
            }
        } catch (Exception e) {
            ErrorLogger.log(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        try {
            ArrayList arrayList;
            synchronized (this) {
                arrayList = new ArrayList(this.listeners);
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((ActivityStateListener) it.next()).onActivitySaveInstanceState(activity, bundle);
            }
        } catch (Exception e) {
            ErrorLogger.log(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        try {
            // Fallback for an activity whose create callback was not seen, provided no current
            // activity was recorded.
            if (this.currentActivity == null) {
                this.currentActivity = new WeakReference(activity);
                TaskExecutor.execute(new ActivityStartTask(activity));
            }
            synchronized (this) {
                // Added before listeners run, so isForeground already returns true inside their
                // onActivityStarted.
                this.startedActivities.put(activity, Boolean.TRUE);
            }
            Iterator it = copyListeners().iterator();
            while (it.hasNext()) {
                ((ActivityStateListener) it.next()).onActivityStarted(activity);
            }
            // An activity whose local class name equals this constant is counted but never
            // triggers the first-start dispatch.
            if (!activity.getLocalClassName().equals(StringFog.decrypt("", ""))) {
                synchronized (this) {
                    // A size of 1 right after the put means no other activity was started, for
                    // example 0 before and 1 now.
                    if (this.startedActivities.size() == 1) {
                        // initialized holds isChangingConfigurations() from the last stop, so a
                        // restart after a configuration change does not dispatch again.
                        if (!this.initialized) {
                            dispatchFirstStart(activity);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        try {
            Iterator it = copyListeners().iterator();
            while (it.hasNext()) {
                ((ActivityStateListener) it.next()).onActivityStopped(activity);
            }
            // Set on every stop, so it reflects only the most recently stopped activity.
            this.initialized = activity.isChangingConfigurations();
            // -1 means the activity was not tracked as started
            int i = -1;
            synchronized (this) {
                // Stops of untracked activities or of the excluded class name leave i at -1, so
                // they never trigger the last-stop dispatch.
                if (this.startedActivities.containsKey(activity)) {
                    if (!activity.getLocalClassName().equals(StringFog.decrypt("", ""))) {
                        this.startedActivities.remove(activity);
                        i = this.startedActivities.size();
                    }
                }
            }
            // Example: with A and B started, stopping A gives i = 1 and no dispatch; stopping B
            // gives i = 0, and dispatchLastStop runs unless B is changing configuration.
            if (i > -1 && i == 0 && !this.initialized) {
                dispatchLastStop(activity);
            }
        } catch (Exception e) {
            ErrorLogger.log(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false);
        }
    }

    @Override
    public final synchronized boolean isForeground() {
        if (this.startedActivities.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Called from onActivityStarted while holding this monitor; the nested synchronized here works
     * because Java monitors are reentrant.
     */
    public final void dispatchFirstStart(Activity activity) {
        ArrayList arrayList;
        synchronized (this) {
            arrayList = new ArrayList(this.listeners);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((ActivityStateListener) it.next()).onActivityStarted2(activity);
        }
    }

    @Override
    public final void initialize(Application application, Activity activity) {
        synchronized (this) {
            if (this.application == null) {
                this.application = new WeakReference(application);
                // A seeded activity counts as started, so its later stop can cause the last-stop
                // dispatch even though its start callback was never received.
                if (activity != null) {
                    this.currentActivity = new WeakReference(activity);
                    TaskExecutor.execute(new ActivityStartTask(activity));
                    synchronized (this) {
                        this.startedActivities.put(activity, Boolean.TRUE);
                    }
                }
                application.registerActivityLifecycleCallbacks(this);
            }
        }
    }

    @Override
    public final Activity getCurrentActivity() {
        // The field is read once into a local, so a concurrent replacement cannot change the
        // reference between the null check and get().
        WeakReference weakReference = this.currentActivity;
        if (weakReference != null) {
            return (Activity) weakReference.get();
        }
        return null;
    }

    /**
     * Called from onActivityStopped without the lock held; notifies each listener through
     * onActivityPaused2.
     */
    public final void dispatchLastStop(Activity activity) {
        ArrayList arrayList;
        synchronized (this) {
            arrayList = new ArrayList(this.listeners);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((ActivityStateListener) it.next()).onActivityPaused2(activity);
        }
    }
}
