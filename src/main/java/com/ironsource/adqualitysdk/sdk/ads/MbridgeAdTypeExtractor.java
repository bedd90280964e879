/*
 * Returns the ad type of the com.mbridge CampaignEx at index 0 of the arguments; the holder field
 * is only dereferenced through getClass(), which throws if it is null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class MbridgeAdTypeExtractor implements BridgeFunction {
    public final BannerHolder holder;

    public MbridgeAdTypeExtractor(BannerHolder bannerHolder) {
        this.holder = bannerHolder;
    }

    @Override
    public final Object apply(ArrayList arrayList, CallContext callContext) {
        BannerHolder bannerHolder = this.holder;
        bannerHolder.getClass();
        return ((CampaignEx) arrayList.get(0)).getAdType();
    }
}
