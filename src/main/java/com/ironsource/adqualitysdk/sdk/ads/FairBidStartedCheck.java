/*
 * Function that ignores its arguments and context and returns whatever FairBid.assertStarted()
 * yields, so it can be called with an empty argument list.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.FairBid;

import java.util.ArrayList;

public final class FairBidStartedCheck implements Function {

    public final ImpressionBridge target;

    public FairBidStartedCheck(ImpressionBridge target) {
        this.target = target;
    }

    @Override
    public Object apply(ArrayList args, InvocationContext context) {
        return FairBid.assertStarted();
    }
}
