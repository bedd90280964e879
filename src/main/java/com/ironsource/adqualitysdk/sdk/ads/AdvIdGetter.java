/*
 * A Function that returns the advertiser id of the Mintegral CampaignEx given as its first
 * argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

public final class AdvIdGetter implements Function {
    public final CampaignHolder campaignHolder;

    public AdvIdGetter(final CampaignHolder campaignHolder) {
        this.campaignHolder = campaignHolder;
    }

    @Override
    public final Object getValue(final ArrayList objects,
                                 final InvocationContext invocationContext) {
        // An empty list throws IndexOutOfBoundsException, and a first element that is not a
        // CampaignEx throws ClassCastException.
        return ((CampaignEx) objects.get(0)).getAdvId();
    }
}
