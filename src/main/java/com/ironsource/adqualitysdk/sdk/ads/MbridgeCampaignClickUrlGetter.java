/*
 * Bridge function returning the click URL of the CampaignEx at args[0]. A wrong argument type
 * throws ClassCastException before any call.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class MbridgeCampaignClickUrlGetter implements BridgeFunction {
    public final BannerHolder helper;

    public MbridgeCampaignClickUrlGetter(BannerHolder helper) {
        this.helper = helper;
    }

    @Override
    public Object invoke(ArrayList<?> args, CallContext context) {
        CampaignEx obj = (CampaignEx) args.get(0);
        return obj.getClickURL();
    }
}
