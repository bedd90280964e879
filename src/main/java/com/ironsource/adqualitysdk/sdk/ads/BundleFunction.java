/*
 * Bridge function that returns the bundle at an index from a protobuf Ad. The Ad comes first and
 * an Integer index second.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class BundleFunction implements BridgeFunction {
    public final ValueHelper helper;
    public BundleFunction(ValueHelper helper) { this.helper = helper; }
    @Override
    public final Object apply(ArrayList<Object> args, CallContext ctx)
    {
        Ad ad = (Ad) args.get(0);
        // Unboxing throws NullPointerException if the index argument is null.
        int index = (Integer) args.get(1);
        return ad.getBundle(index);
    }
}
