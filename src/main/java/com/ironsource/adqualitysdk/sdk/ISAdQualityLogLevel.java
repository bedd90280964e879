package com.ironsource.adqualitysdk.sdk;

// Ordered from the fewest messages to the most: a level prints the messages of its own level and of those before it.
public enum ISAdQualityLogLevel {
    ERROR,
    WARNING,
    INFO,
    DEBUG;

    public boolean shouldPrintLog(ISAdQualityLogLevel level) {
        return level.ordinal() <= ordinal();
    }
}
