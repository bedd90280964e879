/*
 * Inserts or refreshes a RegistryEntry in the registry's tasksByKey map, keyed by
 * AdKeyRegistry.buildKey applied to the JSON config.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import org.json.JSONObject;

/**
 * Adds a registry entry or updates the existing one
 */
public final class AddEntryTask extends SafeTask {

    public final AdKeyRegistry registry;
    public final JSONObject json;
    public final TrackerInfoPair callback;
    public final TrackingListenerPair source;

    public AddEntryTask(final AdKeyRegistry registry,
                        final JSONObject json,
                        final TrackerInfoPair callback,
                        final TrackingListenerPair source) {
        this.registry = registry;
        this.json = json;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final void execute() {
        final String key = AdKeyRegistry.buildKey(registry, json);
        // Two configs that build the same key share one entry, so the later one overwrites the
        // earlier one's config and callback.
        RegistryEntry c = (RegistryEntry) registry.tasksByKey.get(key);
        if (c == null) {
            c = new RegistryEntry(json, callback);
            registry.tasksByKey.put(key, c);
        } else {
            c.config = new AdConfig2(json);
            c.callback = callback;
        }
        // The listener is assigned on both branches, so the entry always ends up with this task's
        // source.
        c.listener = source;
    }
}
