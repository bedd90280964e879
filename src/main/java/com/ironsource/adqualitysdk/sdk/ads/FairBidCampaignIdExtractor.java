package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class FairBidCampaignIdExtractor implements BridgeFunction {
    public final ImpressionBridge bridge;

    public FairBidCampaignIdExtractor(ImpressionBridge impressionBridge) {
        this.bridge = impressionBridge;
    }

    @Override
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        ImpressionBridge impressionBridge = this.bridge;
        impressionBridge.getClass();
        return ((ImpressionData) arrayList.get(0)).getCampaignId();
    }
}
