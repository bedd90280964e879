/*
 * Bridge function that reads the ad type from a Mintegral campaign passed as the first argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

/**
 * Retrieve ad type from a Mintegral {@link CampaignEx}.
 */
public final class AdTypeFunction implements BridgeFunction {

    public final CampaignHolder owner;

    public AdTypeFunction(final CampaignHolder owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(final ArrayList params, final CallContext ctx) {
        // A first argument that is not a CampaignEx throws ClassCastException.
        return ((CampaignEx) params.get(0)).getAdType();
    }
}
