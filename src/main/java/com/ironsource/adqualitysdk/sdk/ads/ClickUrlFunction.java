/*
 * Reads the click URL of a campaign: apply casts the first argument to CampaignEx and returns
 * getClickURL().
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

public final class ClickUrlFunction implements Function {
    public final CampaignHolder owner;

    public ClickUrlFunction(CampaignHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList arguments, InvocationContext context) {
        // Argument 0 must be a CampaignEx, or the cast throws ClassCastException.
        CampaignEx campaign = (CampaignEx) arguments.get(0);
        return campaign.getClickURL();
    }
}
