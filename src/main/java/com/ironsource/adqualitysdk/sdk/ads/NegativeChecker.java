/*
 * Rejecting matcher whose integer comparison succeeds only for a negative result: for example, -1
 * passes, while 0 and 1 fail.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class NegativeChecker extends BaseRejectingMatcher {
    public NegativeChecker(AbstractResolver requirement, AbstractResolver results) {
        super(requirement, results);
    }

    @Override
    public final String getType() {
        return StringFog.decrypt("","");
    }

    @Override
    public final boolean compareInts(int result) {
        return result < 0;
    }
}
