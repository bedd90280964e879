/*
 * Resolver that returns its first operand's result when that result is true, and otherwise
 * resolves and returns the second operand.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class FallbackRequest extends TwoStepRequest {

    public FallbackRequest(AbstractResolver resultSource, AbstractResolver resultSource2) {
        super(resultSource, resultSource2);
    }

    @Override
    public final String getType() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final ResultValue resolve(EventLogger eventLogger, AdEventManager activityTracker2) {
        ResultValue result = this.first.resolveChain(eventLogger, activityTracker2);
        // The second resolver runs only when asBoolean on the first result is false, so evaluation
        // short-circuits.
        return result.asBoolean() ? result : this.second.resolveChain(eventLogger, activityTracker2);
    }
}
