package com.ironsource.adqualitysdk.sdk.ads;

// The session of the network whose adapter is enabled, as HelperInitTask set it.
public abstract class SessionHolder {
    public static volatile SessionInfo current;
}
