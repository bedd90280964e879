package com.ironsource.adqualitysdk.sdk.ads;

// A network connector's state. TrackingSession.setStatus reads the order: 1 and 2 time the connection, 3 to 5 end it.
public enum StatusType {
    IDLE,
    CONNECTING,
    CONNECTED,
    COMPLETED,
    TIMEOUT,
    ERROR,
    PENDING,
    LOADING,
    REQUESTED,
    ACTIVE,
    VALID,
    READY,
    FAILED,
    FINISHED,
    STARTED,
    STATUS_1,
    STATUS_2,
    STATUS_3,
    STATUS_4
}
