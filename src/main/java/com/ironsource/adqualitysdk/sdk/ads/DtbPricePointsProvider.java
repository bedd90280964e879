/*
 * Function adapter that asks an Amazon DTBAdResponse for its price points for a given DTBAdSize,
 * with both objects taken by position from the argument list.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;

import java.util.ArrayList;

public final class DtbPricePointsProvider implements Function {
    public final ApsAdHelper provider;

    public DtbPricePointsProvider(ApsAdHelper apsAdHelper) {
        this.provider = apsAdHelper;
    }

    @Override
    public final Object apply(ArrayList arrayList, InvocationContext invocationContext) {
        return getPricePoints(arrayList, invocationContext);
    }

    /**
     * Index 0 must be the response and index 1 the size; the context is ignored, and a shorter
     * list or other types throw.
     */
    public final Object getPricePoints(ArrayList arrayList, InvocationContext invocationContext) {
        return ((DTBAdResponse) arrayList.get(0)).getPricePoints((DTBAdSize) arrayList.get(1));
    }
}
