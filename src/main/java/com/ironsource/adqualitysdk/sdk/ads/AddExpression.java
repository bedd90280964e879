/*
 * Evaluates a binary addition node by resolving the left operand, then the right, and picking the
 * result type by promotion: a String on either side gives concatenation, otherwise a Double gives
 * double arithmetic, then a Long gives long, else int.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AddExpression extends TwoStepRequest {

    public AddExpression(AbstractResolver l, AbstractResolver r) {
        super(l, r);
    }

    @Override
    public final ResultValue resolve(EventLogger env, AdEventManager eventManager) {
        ResultValue l = first.resolveChain(env, eventManager);
        ResultValue r = second.resolveChain(env, eventManager);

        // A string on either side turns the addition into concatenation
        if ((l.value instanceof String) || (r.value instanceof String))
            return new ResultValue("" + l.value + r.value);

        Number lNum = l.asNumber();
        Number rNum = r.asNumber();

        // For example, 2 and 3.5 give 5.5, and 2 and 3L give 5L.
        if ((lNum instanceof Double) || (rNum instanceof Double))
            return new ResultValue(lNum.doubleValue() + rNum.doubleValue());

        if ((lNum instanceof Long) || (rNum instanceof Long))
            return new ResultValue(lNum.longValue() + rNum.longValue());

        // Int addition wraps on overflow, so Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
        return new ResultValue(lNum.intValue() + rNum.intValue());
    }

    @Override
    public final String getType() {
        return StringFog.decrypt("","");
    }
}
