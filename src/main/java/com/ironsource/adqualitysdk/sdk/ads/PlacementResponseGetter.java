/*
 * Bridge function that returns getHttpResponse() of the TJPlacementData at index 0 of the argument
 * list. An empty list or a mismatched type throws.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.tapjoy.TJPlacementData;

import java.util.ArrayList;

public final class PlacementResponseGetter implements BridgeFunction {
    public final TapjoyPlacementHolder placementHolder;
    
    public PlacementResponseGetter(final TapjoyPlacementHolder tapjoyPlacementHolder) {
        this.placementHolder = tapjoyPlacementHolder;
    }
    
    @Override
    public final Object evaluate(final ArrayList list, final CallContext callContext) {
        return ((TJPlacementData)list.get(0)).getHttpResponse();
    }
}
