/*
 * Function that casts the first argument to a CampaignEx and returns its banner HTML. The owning
 * BannerHolder is only checked for null through getClass.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignBannerHtmlGetter implements Function {
    public final BannerHolder owner;

    public CampaignBannerHtmlGetter(BannerHolder bannerHolder) {
        this.owner = bannerHolder;
    }

    @Override
    public final Object call(ArrayList arrayList, InvocationContext invocationContext) {
        BannerHolder bannerHolder = this.owner;
        CampaignEx campaignEx = (CampaignEx) arrayList.get(0);
        bannerHolder.getClass();
        return campaignEx.getBannerHtml();
    }
}
