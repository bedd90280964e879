/*
 * Binary operator that multiplies two numbers and picks the result type by promotion: Double
 * outranks Long, and Long outranks everything else, which is multiplied as int.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class MultiplyOperation extends BinaryOperator {
    public MultiplyOperation(AbstractResolver left, AbstractResolver right) {
        super(left, right);
    }

    @Override
    public final String getType() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Number apply(final Number lhs, final Number rhs) {
        if(lhs instanceof Double || rhs instanceof Double) {
            return lhs.doubleValue() * rhs.doubleValue();
        } else if (lhs instanceof Long || rhs instanceof Long) {
            return lhs.longValue() * rhs.longValue();
        } else {
            return lhs.intValue() * rhs.intValue();
        }
    }
}
