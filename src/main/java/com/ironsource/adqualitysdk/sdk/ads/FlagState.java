package com.ironsource.adqualitysdk.sdk.ads;

/**
 * Two mutable boolean flags.
 */
public final class FlagState {
    public boolean active = false;
    public boolean loaded = false;
}
