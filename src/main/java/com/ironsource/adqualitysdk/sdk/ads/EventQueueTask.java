/*
 * Task that adds the holder's ActivityTracker to the listeners of the ActivityTracker2 singleton.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class EventQueueTask extends SafeTask {
    public final ActivityTrackerHolder holder;

    public EventQueueTask(ActivityTrackerHolder activityTrackerHolder) {
        this.holder = activityTrackerHolder;
    }

    @Override
    public final void execute() {
        ActivityTracker activityTracker = this.holder.owner;
        // getClass() throws a NullPointerException when owner is null, so a null is never added.
        activityTracker.getClass();
        ActivityTracker2 instance = ActivityTracker2.getInstance();
        synchronized (instance) {
            instance.listeners.add(activityTracker);
        }
    }
}
