/*
 * Function that returns the native video tracking string of a CampaignEx passed as the first
 * argument. Any other argument type fails the cast.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class NativeVideoTrackingFunction implements Function {
    public final BannerHolder owner;

    public NativeVideoTrackingFunction(BannerHolder bannerHolder) {
        this.owner = bannerHolder;
    }

    @Override
    public final Object apply(ArrayList args, InvocationContext context) {
        return ((CampaignEx) args.get(0)).getNativeVideoTrackingString();
    }
}
