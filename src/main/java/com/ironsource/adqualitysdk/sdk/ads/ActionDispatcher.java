package com.ironsource.adqualitysdk.sdk.ads;

import java.util.List;

/**
 * A function of a network script: ScopedConfig finds it by name and the SDK's listeners call it with their
 * arguments. The script parser makes them from ConfigEntry.source; it is left out of this build (README).
 */
public abstract class ActionDispatcher {
    public String name;
    public String methodName;
    public ConfigEntry config;

    public abstract int getLine();

    public abstract ResultValue dispatch(EventLogger scope, Object target, AdEventManager manager, List args);
}
