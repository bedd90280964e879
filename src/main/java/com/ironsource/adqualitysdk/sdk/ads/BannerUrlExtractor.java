/*
 * Exposes a Mintegral campaign's banner URL as a callable function: the first argument is cast to
 * CampaignEx and getBannerUrl() is returned as is.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class BannerUrlExtractor implements Function {
    public final BannerHolder holder;

    public BannerUrlExtractor(BannerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, CallContext context) {
        CampaignEx campaign = (CampaignEx) args.get(0);
        return campaign.getBannerUrl();
    }
}
