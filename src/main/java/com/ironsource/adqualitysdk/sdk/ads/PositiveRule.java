/*
 * Matcher whose integer test is strictly positive. For example, compareInts(1) is true, while
 * compareInts(0) and compareInts(-3) are false.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class PositiveRule extends BaseRejectingMatcher {

    public PositiveRule(AbstractResolver resultSource, AbstractResolver holdSource) {
        super(resultSource, holdSource);
    }

    @Override
    public final String getType() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final boolean compareInts(int n) {
        return n > 0;
    }
}
