/*
 * Bridge function that returns the adm field of a protobuf Ad.Display given as the first argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class DisplayAdmFunction implements BridgeFunction {
    public final ValueHelper helper;
    public DisplayAdmFunction(ValueHelper helper) { this.helper = helper; }
    @Override
    public final Object apply(ArrayList<Object> args, CallContext ctx)
    {
        // Throws ClassCastException if index 0 is not an Ad.Display.
        Ad.Display display = (Ad.Display) args.get(0);
        return display.getAdm();
    }
}
