/*
 * Why Ad Quality init failed. Each reason has a fixed code from 0 to 5 that getValue returns,
 * stored apart from the ordinal so that reordering keeps the codes.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityInitError {
    NO_NETWORK_CONNECTION(0),
    CONFIG_LOAD_TIMEOUT(1),
    CONNECTOR_LOAD_TIMEOUT(2),
    AD_NETWORK_VERSION_NOT_SUPPORTED_YET(3),
    AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK(4),
    EXCEPTION_ON_INIT(5);

    private final int value;

    ISAdQualityInitError(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
