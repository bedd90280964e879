/*
 * Holds a key, a byte-array payload and a timestamp in final fields, and bases equality and
 * hashing on the key alone. Two entries with the same key but different data or timestamp
 * therefore count as one in hash-based collections.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class CacheEntry2 {

    public final String key;
    public final byte[] data;
    public final long timestamp;

    public CacheEntry2(String key, byte[] data, long timestamp) {
        this.key = key;
        this.data = data;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CacheEntry2)) return false;
        CacheEntry2 that = (CacheEntry2) o;
        // Only the keys are compared, so key must be non-null, and data and timestamp play no
        // part.
        return key.equals(that.key);
    }

    @Override
    public final int hashCode() {
        // Hashing only the key keeps this consistent with equals, so equal entries land in the
        // same bucket.
        return key.hashCode();
    }

    @Override
    public final String toString() {
        final String encoded = StringFog.decrypt("" +
                "", "" +
                "");
        final String base64 = StringFog.decrypt("" +
                "", "" +
                "");

        final String encoded1 = StringFog.decrypt("" +
                "", "" +
                "");
        final long value1 = 1L;
        final long value2 = 2L;
        final String encoded2 = StringFog.decrypt("" +
                "", "" +
                "");

        // Text is assembled in order: first a prefix, then the key followed by a single quote, the
        // constants 1 and 2 each after its own label, and the timestamp, closing with a brace.
        StringBuilder builder = new StringBuilder();

        builder.append(encoded);
        builder.append(key);
        builder.append('\'');
        builder.append(base64);
        builder.append(value1);
        builder.append(encoded1);
        builder.append(value2);
        builder.append(encoded2);
        builder.append(timestamp);
        builder.append('}');

        return builder.toString();
    }

}
