/*
 * When executed, builds the key from the request JSON, wraps the request in an OperationTimer,
 * stores it in the registry's pendingByKey map, and adds it to ActivityTracker2's listener list.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import org.json.JSONObject;

// Registers a network script's activity tracking request under its key, replacing an earlier one.
public final class ImpressionTask extends SafeTask {
    public final AdKeyRegistry registry;
    public final JSONObject json;
    public final TrackerInfoKeyHolder info;
    public final DualEventListener listener;
    public final ActivityLifecycleListener lifecycle;

    public ImpressionTask(AdKeyRegistry registry, JSONObject json, TrackerInfoKeyHolder info, DualEventListener listener, ActivityLifecycleListener lifecycle) {
        this.registry = registry;
        this.json = json;
        this.info = info;
        this.listener = listener;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void execute() {
        String key = AdKeyRegistry.buildKey(registry, json);
        OperationTimer operation = new OperationTimer(new AdConfig2(json), info, listener, lifecycle);
        // put returns the entry it replaced. A second request under the same key therefore removes
        // the earlier timer from the tracker's listeners before the new one is added.
        OperationTimer previous = (OperationTimer) registry.pendingByKey.put(key, operation);
        ActivityTracker2 tracker = ActivityTracker2.getInstance();
        // The removal and the addition run under the tracker's lock, so other code that locks the
        // tracker sees either both changes or neither.
        synchronized (tracker) {
            if (previous != null) {
                tracker.listeners.remove(previous);
            }
            tracker.listeners.add(operation);
        }
    }
}
