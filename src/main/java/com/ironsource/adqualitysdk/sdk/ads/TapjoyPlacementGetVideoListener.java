/*
 * Bridge function returning the video listener attached to the TJPlacement at args[0]. Only the
 * first argument is read.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.tapjoy.TJPlacement;

import java.util.ArrayList;

public final class TapjoyPlacementGetVideoListener implements BridgeFunction {
    public final TapjoyPlacementHolder helper;

    public TapjoyPlacementGetVideoListener(TapjoyPlacementHolder helper) {
        this.helper = helper;
    }

    @Override
    public Object invoke(ArrayList<?> args, CallContext context) {
        TJPlacement obj = (TJPlacement) args.get(0);
        return obj.getVideoListener();
    }
}
