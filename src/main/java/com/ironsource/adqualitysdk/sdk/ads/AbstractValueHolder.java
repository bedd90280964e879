/*
 * Wraps a fixed value as a resolver. Resolving ignores both arguments and returns a new
 * ResultValue around the same object. Equality and hashing follow that value, so two holders with
 * equal values compare equal once the superclass check also passes.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public abstract class AbstractValueHolder extends AbstractResolver {

    public final Object value;

    public AbstractValueHolder(final Object value) {
        this.value = value;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // A false result from the superclass ends the comparison before the cast below is reached.
        if (!super.equals(o)) {
            return false;
        }
        final AbstractValueHolder abstractValueHolder = (AbstractValueHolder) o;
        final Object value = this.value;
        final Object value2 = abstractValueHolder.value;
        if (value != null) {
            if (value.equals(value2)) {
                return true;
            }
        } else if (value2 == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final Object value = this.value;
        // A null value hashes to 0, which matches equals treating two null values as equal.
        return (value != null) ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "" + this.value;
    }

    @Override
    public final ResultValue resolve(final EventLogger eventLogger, final AdEventManager sdkConfig) {
        return new ResultValue(this.value);
    }
}
