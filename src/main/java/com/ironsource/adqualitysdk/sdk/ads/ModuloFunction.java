/*
 * Binary operator that computes the remainder of two numbers. It works in double if either operand
 * is a Double, in long if either is a Long, and in int otherwise.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ModuloFunction extends BinaryOperator {
    public ModuloFunction(AbstractResolver left, AbstractResolver right) {
        super(left, right);
    }

    @Override
    public final Number apply(Number left, Number right) {
        // For example, 7 % 3 as Integers gives Integer 1, 7L % 3 gives Long 1, and 7.5 % 2 gives
        // 1.5. An int or long zero divisor throws ArithmeticException, while a double zero gives
        // NaN. A Float operand takes the int path.
        if (!(left instanceof Double) && !(right instanceof Double)) {
            if (!(left instanceof Long) && !(right instanceof Long)) {
                return left.intValue() % right.intValue();
            }
            return left.longValue() % right.longValue();
        } else {
            return left.doubleValue() % right.doubleValue();
        }
    }

    @Override
    public final String getType() {
        return StringFog.decrypt("", "");
    }
}
