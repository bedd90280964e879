/*
 * Bridge function that reads the clickThroughUrl field straight from the offer cache entity passed
 * at index 0 and returns it as stored, including null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.hyprmx.android.sdk.api.data.OfferCacheEntity;

import java.util.ArrayList;

public final class ClickThroughUrlGetter implements BridgeFunction {
    public final OfferSource target;

    public ClickThroughUrlGetter(OfferSource target) {
        this.target = target;
    }

    @Override
    public Object apply(ArrayList args, CallContext context) {
        return ((OfferCacheEntity) args.get(0)).clickThroughUrl;
    }
}
