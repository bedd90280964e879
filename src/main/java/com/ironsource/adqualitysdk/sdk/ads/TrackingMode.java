package com.ironsource.adqualitysdk.sdk.ads;

// How ActivityStateTracker tracks an activity, as the config names it.
public enum TrackingMode {
    defaultMode,
    fallbackMode;

    public static TrackingMode of(String name) {
        for (TrackingMode mode : values()) {
            if (mode.name().equals(name)) {
                return mode;
            }
        }
        return null;
    }
}
