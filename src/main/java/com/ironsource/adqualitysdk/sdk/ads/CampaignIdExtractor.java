/*
 * Returns the id of the CampaignEx given as the first element of values; extract reads neither the
 * held CampaignHolder nor the context.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignIdExtractor implements Function {

    public final CampaignHolder store;

    public CampaignIdExtractor(CampaignHolder store) {
        this.store = store;
    }

    @Override public final Object extract(ArrayList values, InvocationContext context) {
        // An empty list throws IndexOutOfBoundsException, and a first element that is not a
        // CampaignEx throws ClassCastException.
        CampaignEx campaign = (CampaignEx) values.get(0);
        return campaign.getId();
    }
}
