/*
 * Function that returns the net payout of the FairBid ImpressionData passed as its first argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class NetPayoutHandler implements Function {
    public final ImpressionBridge adapter;
    public NetPayoutHandler(ImpressionBridge adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object invoke(ArrayList args, InvocationContext callContext) {
        // Throws if the list is empty or its first item is not an ImpressionData.
        ImpressionData data = (ImpressionData) args.get(0);
        return data.getNetPayout();
    }
}
