package com.ironsource.adqualitysdk.sdk.ads;

// Why a network connector failed. TrackingSession.describeReason reads the order.
public enum InitFailureReason {
    NONE,
    SERVER,
    NETWORK,
    UNKNOWN,
    DEFAULT,
    VERSION_MISMATCH,
    RETRY,
    EXCEPTION,
    CANCELLED,
    FAILED
}
