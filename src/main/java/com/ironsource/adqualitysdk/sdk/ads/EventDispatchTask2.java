/*
 * Deferred half of ActivityLifecycleObserver2.dispatchEvent. It keeps the event name and parameter
 * list and, when run, repeats the handleAdReady call on the observer's tracker.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.List;

public final class EventDispatchTask2 extends SafeTask {
    public final ActivityLifecycleObserver2 owner;
    public final String eventName;
    public final List params;

    public EventDispatchTask2(ActivityLifecycleObserver2 activityLifecycleObserver2, String str, List list) {
        this.owner = activityLifecycleObserver2;
        this.eventName = str;
        this.params = list;
    }

    @Override
    public final void execute() {
        ActivityLifecycleObserver2 activityLifecycleObserver2 = this.owner;
        String str = this.eventName;
        List list = this.params;
        // The third argument is false here, while the immediate call in dispatchEvent passes true.
        // That flag is the only difference between the two reports of one lifecycle event.
        AdEventManager.handleAdReady(activityLifecycleObserver2.tracker, StringFormatter.format("", "", new StringBuilder(), str), false, false, list);
    }
}
