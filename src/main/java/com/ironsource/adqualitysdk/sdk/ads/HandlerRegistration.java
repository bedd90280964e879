/*
 * Connects an ActivityCallbacks owner to activity lifecycle events through a main-thread Handler.
 * The constructor creates an observer and adds it to ActivityTracker2's listeners. release removes
 * that observer and cancels pending work, and callers must invoke it before dropping the
 * registration.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.os.Handler;
import android.os.Looper;

public final class HandlerRegistration {
   public final ActivityCallbacks owner;
   public final Handler handler;
   public ActivityLifecycleObserver listener;
   public boolean paused = false;

   public HandlerRegistration(ActivityCallbacks callbacks) {
      this.owner = callbacks;
      this.handler = new Handler(Looper.getMainLooper());
      this.listener = new ActivityLifecycleObserver(this);
      ActivityTracker2 tracker = ActivityTracker2.getInstance();
      ActivityLifecycleObserver observer = this.listener;
      // The listener list is changed under the tracker's monitor, the same lock release uses.
      synchronized (tracker) {
         tracker.listeners.add(observer);
      }
   }

   public final void release() {
      // A null token removes every pending callback and message on this handler.
      this.handler.removeCallbacksAndMessages((Object)null);
      if (this.listener != null) {
         ActivityTracker2 tracker = ActivityTracker2.getInstance();
         ActivityLifecycleObserver observer = this.listener;
         synchronized (tracker) {
            tracker.listeners.remove(observer);
         }
         // Clearing the reference makes a repeated release skip the unregister step.
         this.listener = null;
      }

   }
}
