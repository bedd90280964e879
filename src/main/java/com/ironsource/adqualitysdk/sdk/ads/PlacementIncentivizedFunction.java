/*
 * Bridge function that casts its first argument to a Vungle Placement and returns whether it is
 * incentivized, boxed as a Boolean by the Object return type.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.vungle.warren.model.Placement;

import java.util.ArrayList;

public final class PlacementIncentivizedFunction implements BridgeFunction {

    public final VungleBridge bridge;

    public PlacementIncentivizedFunction(VungleBridge bridge) {
        this.bridge = bridge;
    }


    @Override
    public Object invoke(ArrayList<Object> args, CallContext context) {
        return ((Placement) args.get(0)).isIncentivized();
    }
}
