/*
 * Holds a thread-safe map for cached entries together with a fixed time-to-live of 60000 ms, one
 * minute.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.concurrent.ConcurrentHashMap;

public final class ExpiringCache {
    public final ConcurrentHashMap entries;
    public final long ttlMillis;

    public ExpiringCache() {
        this.entries = new ConcurrentHashMap<>();
        this.ttlMillis = 60000L;
    }
}
