/*
 * Lazily created singleton base for activity tracking. It keeps a lock-guarded set of
 * ActivityStateListener objects, and getInstance builds an ActivityLifecycleTracker on its first
 * call. Subclasses supply initialize, isForeground and getCurrentActivity.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.app.Application;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class ActivityTracker2 {

    public static ActivityTracker2 instance;
    public boolean initialized = false;
    /**
     * A set, so adding the same listener twice keeps one entry.
     */
    public final HashSet listeners = new HashSet<>();

    static {
        StringFog.decrypt("", "");
    }

    /**
     * Returns a copy taken under the lock, so callers can iterate while other threads add
     * listeners.
     */
    public final synchronized ArrayList copyListeners() {
        return new ArrayList<>(listeners);
    }

    public abstract boolean isForeground();

    public abstract void initialize(Application application, Activity activity);

    public static synchronized ActivityTracker2 getInstance() {
        if (instance == null) {
            instance = new ActivityLifecycleTracker();
        }
        return instance;
    }

    public abstract Activity getCurrentActivity();

    public final synchronized void addListener(ActivityStateListener listener) {
        listeners.add(listener);
    }
}
