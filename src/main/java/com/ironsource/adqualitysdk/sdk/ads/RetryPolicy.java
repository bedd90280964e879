/*
 * Immutable holder for four retry settings. The constructor takes retryCount before delayMillis,
 * which differs from the field declaration order, so callers must follow the parameter order.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class RetryPolicy {
    public final int maxAttempts;
    public final long delayMillis;
    public final int retryCount;
    public final long timeoutMillis;

    public RetryPolicy(int maxAttempts, int retryCount, long delayMillis, long timeoutMillis) {
        this.maxAttempts = maxAttempts;
        this.retryCount = retryCount;
        this.delayMillis = delayMillis;
        this.timeoutMillis = timeoutMillis;
    }
}
