/*
 * SafeTask that stores a tracking mode for an activity name in the tracker's registeredActivities
 * map.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class EventPostTask extends SafeTask {

    public final ActivityStateTracker tracker;
    public final String activityName;
    public final TrackingMode config;

    public EventPostTask(ActivityStateTracker tracker, String activityName, TrackingMode config) {
        this.tracker = tracker;
        this.activityName = activityName;
        this.config = config;
    }

    @Override
    public void execute() {
        // Locking on the tracker serializes this write with any other code that synchronizes on
        // the same tracker object.
        synchronized (tracker) {
            tracker.registeredActivities.put(activityName, config);
        }
    }
}
