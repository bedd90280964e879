/*
 * Function that takes a FairBid ad type as its first argument and returns that type's placement
 * type; an empty argument list makes get(0) throw.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.fairbid.internal.Constants;

import java.util.ArrayList;

public final class AdTypePlacementGetter implements Function {

    public final ImpressionBridge target;

    public AdTypePlacementGetter(ImpressionBridge target) {
        this.target = target;
    }

    @Override
    public Object apply(ArrayList args, InvocationContext context) {
        return ((Constants.AdType) args.get(0)).getPlacementType();
    }
}
