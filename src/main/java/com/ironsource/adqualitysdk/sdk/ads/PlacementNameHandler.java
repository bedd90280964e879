/*
 * Function returning the placement name of the TJPlacementData at argument position 0. The value
 * is cast directly from args.get(0), with no type check first.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.tapjoy.TJPlacementData;

import java.util.ArrayList;

public final class PlacementNameHandler implements Function {

    public final TapjoyPlacementHolder owner;

    public PlacementNameHandler(TapjoyPlacementHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, InvocationContext context) {
        return ((TJPlacementData) args.get(0)).getPlacementName();
    }

}
