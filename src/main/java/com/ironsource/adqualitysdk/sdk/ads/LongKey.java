/*
 * Wraps a Long by passing it to the AbstractValueHolder constructor.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class LongKey extends AbstractValueHolder {
    public LongKey(final Long l) {
        super(l);
    }
}
