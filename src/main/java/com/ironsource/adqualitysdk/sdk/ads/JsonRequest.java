/*
 * When executed, keys the request JSON through AdKeyRegistry.buildKey and stores a new
 * ListenerEntry for it in the registry's byIdentifier map.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import org.json.JSONObject;

// Registers a network script's web view tracking request under its key and starts listening for views.
public final class JsonRequest extends SafeTask {
    public final AdKeyRegistry registry;
    public final JSONObject json;
    public final CompositeTrackingListener listener;

    public JsonRequest(AdKeyRegistry registry, JSONObject json, CompositeTrackingListener listener) {
        this.registry = registry;
        this.json = json;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        String key = AdKeyRegistry.buildKey(registry, json);
        ListenerEntry entry = new ListenerEntry(json, listener);
        ListenerEntry previous = (ListenerEntry) registry.byIdentifier.put(key, entry);
        // The replaced entry has its listener cleared and is unregistered from AdListenerRegistry
        // before the new entry is registered.
        if (previous != null) {
            previous.listener = null;
            AdListenerRegistry.getInstance().removeListener(previous);
        }
        AdListenerRegistry.getInstance().addListener(entry);
    }
}
