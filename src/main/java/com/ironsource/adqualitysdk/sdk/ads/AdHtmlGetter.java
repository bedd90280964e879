/*
 * Bridge function that takes an MBridge CampaignEx as its first argument and returns that
 * campaign's ad HTML; the stored BannerHolder is only checked for null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class AdHtmlGetter implements BridgeFunction {
    public final BannerHolder source;

    public AdHtmlGetter(BannerHolder holder) {
        this.source = holder;
    }

    @Override
    public final Object invoke(ArrayList<Object> arguments, CallContext context) {
        BannerHolder holder = this.source;
        CampaignEx ad = (CampaignEx)arguments.get(0);
        // getClass throws NullPointerException when the holder is null, so the call fails before
        // the campaign is read.
        holder.getClass();
        return ad.getAdHtml();
    }
}
