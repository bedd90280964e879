/*
 * Returns the rewards of the InMobi Ad given as the first element of values; neither adStore nor
 * the context plays a part in extraction.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.inmobi.media.ads.network.common.model.Ad;

import java.util.ArrayList;

public final class InMobiRewardsExtractor implements Function {

    public final AdSetHolder adStore;

    public InMobiRewardsExtractor(AdSetHolder adStore) {
        this.adStore = adStore;
    }

    @Override public final Object extract(ArrayList values, InvocationContext ignored) {
        Ad ad = (Ad) values.get(0);
        return ad.getRewards();
    }
}
