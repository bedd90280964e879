/*
 * Holds one cached ad payload under its key, with a creation timestamp. The only mutable field is
 * the expired flag, which starts false.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class CacheEntry {
    public final String key;
    public final AdPayload2 payload;
    public final long timestamp;
    public boolean expired;
    public CacheEntry(String key, AdPayload2 adPayload, long timestamp) {
        this.key = key;
        this.payload = adPayload;
        this.timestamp = timestamp;
    }
}
