/*
 * Bridge function that returns the value field of a protobuf Any given as the first argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.explorestack.protobuf.Any;

import java.util.ArrayList;

public final class AnyValueFunction implements BridgeFunction {
    public final ValueHelper helper;
    public AnyValueFunction(ValueHelper helper) { this.helper = helper; }
    @Override
    public final Object apply(ArrayList<Object> args, CallContext ctx)
    {
        // Throws ClassCastException if index 0 is not an Any.
        Any any = (Any) args.get(0);
        return any.getValue();
    }
}
