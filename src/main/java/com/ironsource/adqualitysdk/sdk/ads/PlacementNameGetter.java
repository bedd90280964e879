/*
 * Bridge function that returns getName() of the TJPlacement at index 0 of the argument list. An
 * empty list or a mismatched type throws.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.tapjoy.TJPlacement;

import java.util.ArrayList;

public final class PlacementNameGetter implements BridgeFunction {
    public final TapjoyPlacementHolder placementHolder;
    
    public PlacementNameGetter(final TapjoyPlacementHolder tapjoyPlacementHolder) {
        this.placementHolder = tapjoyPlacementHolder;
    }
    
    @Override
    public final Object evaluate(final ArrayList list, final CallContext callContext) {
        return ((TJPlacement)list.get(0)).getName();
    }
}
