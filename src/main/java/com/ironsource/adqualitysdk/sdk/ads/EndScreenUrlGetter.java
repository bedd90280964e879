/*
 * Bridge function returning the end screen URL of the campaign entity given as its first argument;
 * any other argument type fails the cast.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class EndScreenUrlGetter implements BridgeFunction {

    public final BannerHolder target;

    public EndScreenUrlGetter(BannerHolder target) {
        this.target = target;
    }

    @Override
    public Object apply(ArrayList args, CallContext context) {
        return ((CampaignEx) args.get(0)).getEndScreenUrl();
    }
}
