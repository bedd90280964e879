package com.ironsource.adqualitysdk.sdk.ads;

import com.qq.e.ads.LiteAbstractAD;

import java.util.ArrayList;

/**
 * Bridge function returning the extra info of the given GDT ad.
 */
public final class GdtExtraInfoFunction implements BridgeFunction {
    public final GdtBridge owner;

    public GdtExtraInfoFunction(GdtBridge owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList<Object> arguments, InvocationContext invocationContext) {
        LiteAbstractAD param0 = (LiteAbstractAD) arguments.get(0);
        owner.getClass();
        return param0.getExtraInfo();
    }
}
