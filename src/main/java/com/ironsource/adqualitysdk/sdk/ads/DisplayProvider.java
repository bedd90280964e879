/*
 * Bridge function that casts its first argument to an Ad and returns that ad's getDisplay value.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class DisplayProvider implements BridgeFunction {
    public final DisplayHelper displayProvider;

    public DisplayProvider(DisplayHelper displayProvider) {
        this.displayProvider = displayProvider;
    }

    @Override
    public final Object invoke(ArrayList<Object> args, CallContext context) {
        // An empty argument list throws IndexOutOfBoundsException, and a first argument that is
        // not an Ad throws ClassCastException.
        return ((Ad) args.get(0)).getDisplay();
    }
}
