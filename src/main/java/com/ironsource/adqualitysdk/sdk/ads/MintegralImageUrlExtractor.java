/*
 * Reads the image URL from the com.mintegral CampaignEx at index 0; the holder is only
 * dereferenced through getClass(), so a null holder throws before any cast or read.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

public final class MintegralImageUrlExtractor implements BridgeFunction {
    public final CampaignHolder holder;

    public MintegralImageUrlExtractor(CampaignHolder campaignHolder) {
        this.holder = campaignHolder;
    }

    @Override
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        CampaignHolder campaignHolder = this.holder;
        campaignHolder.getClass();
        return ((CampaignEx) arrayList.get(0)).getImageUrl();
    }
}
