package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ZeroOrBelowCondition extends BaseRejectingMatcher {

    public ZeroOrBelowCondition(ResultSource left, ResultSource right) {
        super(left, right);
    }

    @Override
    public String getOperator() {
        return StringFog.decrypt("", "");
    }

    @Override
    public boolean compareInts(int x) {
        return x <= 0;
    }
}
