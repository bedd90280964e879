/*
 * Rejecting matcher over two resolvers whose integer test accepts zero and negatives, e.g.
 * compareInts(0) and compareInts(-3) are true, compareInts(2) false.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ZeroOrBelowCondition extends BaseRejectingMatcher {

    public ZeroOrBelowCondition(AbstractResolver left, AbstractResolver right) {
        super(left, right);
    }

    @Override
    public String getType() {
        return StringFog.decrypt("", "");
    }

    @Override
    public boolean compareInts(int x) {
        return x <= 0;
    }
}
