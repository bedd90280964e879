/*
 * Holds one object set at construction and returns it from ValueProvider.get; subclasses read
 * value directly.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public abstract class WrappedValue implements ValueProvider {

    public final Object value;

    public WrappedValue(final Object value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return value;
    }
}
