/*
 * Bridge function that attaches the TJPlacementVideoListener at args[1] to the TJPlacement at
 * args[0] and returns null. args needs at least two elements, or get throws
 * IndexOutOfBoundsException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementVideoListener;

import java.util.ArrayList;

public final class TapjoyPlacementSetVideoListener implements BridgeFunction {
    public final TapjoyPlacementHolder helper;

    public TapjoyPlacementSetVideoListener(TapjoyPlacementHolder helper) {
        this.helper = helper;
    }

    @Override
    public Object invoke(ArrayList<?> args, CallContext context) {
        TJPlacement obj = (TJPlacement) args.get(0);
        TJPlacementVideoListener listener = (TJPlacementVideoListener) args.get(1);

        obj.setVideoListener(listener);
        return null;
    }
}
