/*
 * Holds a scan's ClassKey along with cache and config slots, which start null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class ScanSession {

    public final ClassKey state = new ClassKey();

    public ErrorInfo cache;

    public ValueFilter config;

    /**
     * The comparison is inclusive, so isAtLeast(5, 5) is true.
     */
    public static boolean isAtLeast(int value, int threshold) {
        return value >= threshold;
    }
}
