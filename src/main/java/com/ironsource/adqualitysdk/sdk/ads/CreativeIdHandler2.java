/*
 * Bridge function that takes an MBridge CampaignEx as its first argument and returns its creative
 * id; the stored holder is only checked for null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class CreativeIdHandler2 implements BridgeFunction {
    public final BannerHolder source;

    public CreativeIdHandler2(BannerHolder holder) {
        this.source = holder;
    }

    @Override
    public final Object invoke(ArrayList<Object> arguments, CallContext context) {
        BannerHolder holder = this.source;
        CampaignEx ad = (CampaignEx)arguments.get(0);
        // getClass throws NullPointerException when the holder is null, so the call fails before
        // the campaign is read.
        holder.getClass();
        return ad.getCreativeId();
    }
}
