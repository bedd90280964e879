/*
 * Bridge function that returns all data of the LevelPlayImpressionData passed as argument 0.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.unity3d.mediation.impression.LevelPlayImpressionData;

import java.util.ArrayList;
import java.util.Objects;

public final class ImpressionAllDataFunction implements BridgeFunction {
    public final ImpressionOwner handler;

    public ImpressionAllDataFunction(ImpressionOwner handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(ArrayList args, CallContext context) {
        ImpressionOwner owner = this.handler;
        LevelPlayImpressionData data = (LevelPlayImpressionData)args.get(0);
        // A null owner throws NullPointerException; otherwise the owner has no effect on the
        // returned data.
        Objects.requireNonNull(owner);
        return data.getAllData();
    }
}
