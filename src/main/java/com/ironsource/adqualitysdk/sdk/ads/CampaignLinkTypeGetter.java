/*
 * Bridge function that returns getLinkType() of the CampaignEx at index 0. An empty list or
 * another type there throws instead of returning.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignLinkTypeGetter implements BridgeFunction {
    public final BannerHolder bannerHolder;
    
    public CampaignLinkTypeGetter(final BannerHolder bannerHolder) {
        this.bannerHolder = bannerHolder;
    }
    
    @Override
    public final Object evaluate(final ArrayList list, final CallContext callContext) {
        return ((CampaignEx)list.get(0)).getLinkType();
    }
}
