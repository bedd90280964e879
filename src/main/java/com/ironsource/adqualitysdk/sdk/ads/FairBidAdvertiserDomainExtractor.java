/*
 * Reads the advertiser domain from the ImpressionData at index 0 of the argument list; the bridge
 * field is used only through getClass(), which throws if it is null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class FairBidAdvertiserDomainExtractor implements Function {
    public final ImpressionBridge bridge;

    public FairBidAdvertiserDomainExtractor(ImpressionBridge impressionBridge) {
        this.bridge = impressionBridge;
    }

    @Override
    public final Object apply(ArrayList arrayList, InvocationContext callContext) {
        ImpressionBridge impressionBridge = this.bridge;
        impressionBridge.getClass();
        return ((ImpressionData) arrayList.get(0)).getAdvertiserDomain();
    }
}
