package com.ironsource.adqualitysdk.sdk.ads;

import org.json.JSONObject;

// A keyed tracking request of a network script: what to track, the script function to call and the listener pair.
public final class RegistryEntry {
    public AdConfig2 config;
    public TrackerInfoPair callback;
    public TrackingListenerPair listener;

    public RegistryEntry(JSONObject json, TrackerInfoPair callback) {
        this.config = new AdConfig2(json);
        this.callback = callback;
    }

    // Ends the tracking when the script's manager is released.
    public final void execute() {
        callback = null;
        listener = null;
    }
}
