/*
 * Bridge function returning the result of writeToJson on the SAAd at args[0]. Only the first
 * argument is used.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import tv.superawesome.lib.samodelspace.saad.SAAd;

public final class SuperAwesomeAdToJson implements BridgeFunction {
    public final SuperAwesomeAdHandler helper;

    public SuperAwesomeAdToJson(SuperAwesomeAdHandler helper) {
        this.helper = helper;
    }

    @Override
    public Object invoke(ArrayList<?> args, CallContext context) {
        SAAd obj = (SAAd) args.get(0);
        return obj.writeToJson();
    }
}
