/*
 * Bridge function returning the URL of the TJPlacementData at args[0], read through getUrl. The
 * call context is not used.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.tapjoy.TJPlacementData;

import java.util.ArrayList;

public final class TapjoyPlacementUrlCall implements BridgeFunction {
    public final TapjoyPlacementHolder helper;

    public TapjoyPlacementUrlCall(TapjoyPlacementHolder helper) {
        this.helper = helper;
    }

    @Override
    public Object invoke(ArrayList<?> args, CallContext context) {
        TJPlacementData obj = (TJPlacementData) args.get(0);
        return obj.getUrl();
    }
}
