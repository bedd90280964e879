/*
 * Bridge function returning the unit id of the campaign entity passed as its first argument, so
 * callers must place a campaign at index 0.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignUnitIdGetter implements BridgeFunction {

    public final BannerHolder target;

    public CampaignUnitIdGetter(BannerHolder target) {
        this.target = target;
    }

    @Override
    public Object apply(ArrayList args, CallContext context) {
        return ((CampaignEx) args.get(0)).getCampaignUnitId();
    }
}
