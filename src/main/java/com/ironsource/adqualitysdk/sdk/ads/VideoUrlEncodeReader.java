/*
 * Function that casts its first argument to CampaignEx and returns its encoded video URL value.
 * Calling getClass on the owner fails fast when the owner is null, and an empty or mistyped
 * argument list throws.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class VideoUrlEncodeReader implements Function {
    public final BannerHolder owner;

    public VideoUrlEncodeReader(BannerHolder bannerHolder) {
        this.owner = bannerHolder;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.Function
    public final Object apply(ArrayList arrayList, InvocationContext invocationContext) {
        BannerHolder bannerHolder = this.owner;
        CampaignEx campaignEx = (CampaignEx) arrayList.get(0);
        bannerHolder.getClass();
        return campaignEx.getVideoUrlEncode();
    }
}
