/*
 * Base for two-operand numeric operators. It resolves the first operand and then the second,
 * converts each result with asNumber, and wraps what apply returns in a new ResultValue.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public abstract class BinaryOperator extends TwoStepRequest {
    public BinaryOperator(AbstractResolver first, AbstractResolver second) {
        super(first, second);
    }

    @Override
    public final ResultValue resolve(EventLogger env, AdEventManager manager) {
        return new ResultValue(this.apply(this.first.resolveChain(env, manager).asNumber(),
                this.second.resolveChain(env, manager).asNumber()));
    }

    public abstract Number apply(Number left, Number right);
}
