/*
 * Base for comparison expressions that accept neither string nor object comparison: both compare
 * methods throw a RuntimeException whose message carries the two operands, so any comparison
 * reaching them fails.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class BaseRejectingMatcher extends CompareExpression {
    public BaseRejectingMatcher(AbstractResolver first, AbstractResolver second) {
        super(first, second);
    }

    @Override
    public final boolean compareStrings(String left, String right) {
        // The left operand is built into the message prefix and the right one is passed as the
        // formatted argument.
        throw new RuntimeException(StringFormatter.format("C2J+iBE=\n", "KwMQ7DFBlRE=\n", StringFormatter.build("", "", new StringBuilder(), left), right));
    }

    @Override
    public final boolean compareObjects(Object left, Object right) {
        throw new RuntimeException(StringFog.decrypt("", "") + left + StringFog.decrypt("", "") + right);
    }
}
