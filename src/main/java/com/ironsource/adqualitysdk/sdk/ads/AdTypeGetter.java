/*
 * Bridge function returning the type field of the ad given as its first argument; a non-ad
 * argument fails the cast.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.hyprmx.android.sdk.api.data.Ad;

import java.util.ArrayList;

public final class AdTypeGetter implements BridgeFunction {

    public final OfferSource target;

    public AdTypeGetter(OfferSource target) {
        this.target = target;
    }

    @Override
    public Object apply(ArrayList args, CallContext context) {
        return ((Ad) args.get(0)).type;
    }
}
