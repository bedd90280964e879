package com.ironsource.adqualitysdk.sdk.ads;

// The handler that AdStore hands to each network's loader and ad managers for the SDK's own script functions.
public final class EventReporter {
}
