package com.ironsource.adqualitysdk.sdk.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class IconUrlFunction implements Function {
    public final BannerHolder holder;

    public IconUrlFunction(BannerHolder bannerHolder) {
        this.holder = bannerHolder;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.Function
    public final Object apply(ArrayList arrayList, InvocationContext invocationContext) {
        BannerHolder bannerHolder = this.holder;
        CampaignEx campaignEx = (CampaignEx) arrayList.get(0);
        bannerHolder.getClass();
        return campaignEx.getIconUrl();
    }
}
