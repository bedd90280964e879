/*
 * Reports app-wide pause and resume to an ActivityLifecycleListener by debouncing activity
 * lifecycle events received from ActivityTracker. onActivityPaused schedules a pause report 500 ms
 * later on the main thread, and every other lifecycle callback cancels it, so moving between
 * activities produces no report. Once a pause has been reported, the next resume clears the flag
 * and reports onResumed. The constructor registers with the tracker, and release undoes that.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ActivityResumeWatcher {
    ActivityLifecycleListener listener;
    private Handler handler;
    private ActivityCallbacks lifecycleCallbacks;
    /**
     * Set only by the delayed pause task and cleared by the next resume, so each reported pause
     * pairs with at most one reported resume.
     */
    boolean paused = false;

    public ActivityResumeWatcher(ActivityLifecycleListener activityLifecycleListener) {
        this.listener = activityLifecycleListener;
        // Bound to the main looper so the pause task runs on the UI thread;
        // removeCallbacksAndMessages(null) drops every task pending on it.
        this.handler = new Handler(Looper.getMainLooper());
        this.lifecycleCallbacks = new ActivityLifecycleAdapter() {
            @Override
            public final void onActivityResumed(Activity activity) {
                // A resume with no reported pause, for example one within 500 ms of the pause, is
                // not forwarded.
                if (ActivityResumeWatcher.this.paused) {
                    ActivityResumeWatcher.this.paused = false;
                    ActivityLifecycleListener current = ActivityResumeWatcher.this.listener;
                    if (current != null) {
                        current.onResumed(activity);
                    }
                }
                // A pause followed by a resume within 500 ms therefore produces no callbacks at
                // all.
                ActivityResumeWatcher.this.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityPaused(final Activity activity) {
                ActivityResumeWatcher.this.handler.postDelayed(new SafeRunnable() {
                    @Override
                    public final void safeRun() {
                        ActivityResumeWatcher.this.paused = true;
                        if (ActivityResumeWatcher.this.listener != null) {
                            ActivityResumeWatcher.this.listener.onPaused(activity);
                        }
                    }
                }, 500L);
            }

            @Override
            public final void onActivityStopped(Activity activity) {
                // Stop, destroy, start, save-state and create callbacks also cancel a pending
                // pause report, including a stop that follows the pause within 500 ms.
                ActivityResumeWatcher.this.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
                ActivityResumeWatcher.this.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityStarted(Activity activity) {
                ActivityResumeWatcher.this.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                ActivityResumeWatcher.this.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityCreated(Activity activity, Bundle bundle) {
                ActivityResumeWatcher.this.handler.removeCallbacksAndMessages(null);
            }
        };
        // Registration happens here, so callbacks can arrive as soon as the constructor returns.
        ActivityTracker.getInstance().addListener(this.lifecycleCallbacks);
    }

    /**
     * Cancels any pending pause report before unregistering; nulling lifecycleCallbacks makes a
     * repeated call skip the removal, while listener is kept.
     */
    public final void release() {
        this.handler.removeCallbacksAndMessages(null);
        if (this.lifecycleCallbacks != null) {
            ActivityTracker.getInstance().removeListener(this.lifecycleCallbacks);
            this.lifecycleCallbacks = null;
        }
    }
}
