package com.ironsource.adqualitysdk.sdk.ads;

import com.qq.e.comm.managers.status.APPStatus;

import java.util.ArrayList;

/**
 * Bridge function returning the app id of the given GDT {@link APPStatus}.
 */
public final class GdtAppIdFunction implements BridgeFunction {
    public final GdtBridge owner;

    public GdtAppIdFunction(GdtBridge owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList<Object> arguments, InvocationContext invocationContext) {
        APPStatus param0 = (APPStatus) arguments.get(0);
        owner.getClass();
        return param0.getAPPID();
    }
}
