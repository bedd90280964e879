/*
 * Wraps a Double by passing it unchanged to AbstractValueHolder.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class DoubleValue extends AbstractValueHolder {
    public DoubleValue(Double value) {
        super(value);
    }
}
