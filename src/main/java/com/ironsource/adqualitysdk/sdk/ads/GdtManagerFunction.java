package com.ironsource.adqualitysdk.sdk.ads;

import com.qq.e.comm.managers.GDTAdSdk;

import java.util.ArrayList;

/**
 * Bridge function returning the GDT ad manager.
 */
public final class GdtManagerFunction implements BridgeFunction {
    public final GdtBridge owner;

    public GdtManagerFunction(GdtBridge owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList<Object> arguments, InvocationContext invocationContext) {
        owner.getClass();
        return GDTAdSdk.getGDTAdManger();
    }
}
