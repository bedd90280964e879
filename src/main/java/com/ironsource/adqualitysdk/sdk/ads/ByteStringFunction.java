/*
 * Bridge function that decodes a protobuf ByteString given as the first argument into a UTF-8
 * String.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.explorestack.protobuf.ByteString;

import java.util.ArrayList;

public final class ByteStringFunction implements BridgeFunction {
    public final ValueHelper helper;
    public ByteStringFunction(ValueHelper helper) { this.helper = helper; }
    @Override
    public final Object apply(ArrayList<Object> args, CallContext ctx)
    {
        // Only index 0 is read, and any further arguments are ignored.
        ByteString string = (ByteString) args.get(0);
        return string.toStringUtf8();
    }
}
