/*
 * Bridge function that turns a string argument into a PlacementType constant by comparing it
 * against four StringFog strings in turn.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.hyprmx.android.sdk.placement.PlacementType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class PlacementTypeResolver implements BridgeFunction {
    public final OfferSource host;

    public PlacementTypeResolver(OfferSource host) {
        this.host = host;
    }

    @Override
    public final Object invoke(ArrayList params, CallContext context) {
        Object result = null;
        // The first parameter must be a non-null String, otherwise the cast or the equals call
        // throws. A string that matches none of the four gives null.
        String s = (String) params.get(0);

        if (s.equals(StringFog.decrypt("",""))) {
            result = PlacementType.REWARDED;
        } else if (s.equals(StringFog.decrypt("",""))) {
            result = PlacementType.INTERSTITIAL;
        } else if (s.equals(StringFog.decrypt("",""))) {
            result = PlacementType.INVALID;
        } else if (s.equals(StringFog.decrypt("",""))) {
            result = PlacementType.NOT_INITIALIZED;
        }
        return result;
    }
}
