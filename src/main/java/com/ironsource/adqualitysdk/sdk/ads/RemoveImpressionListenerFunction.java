/*
 * Bridge function that removes the ImpressionDataListener given as argument 0 from IronSource and
 * returns null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

import java.util.ArrayList;
import java.util.Objects;

public final class RemoveImpressionListenerFunction implements BridgeFunction {
    public final ImpressionOwner handler;

    public RemoveImpressionListenerFunction(ImpressionOwner handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(ArrayList args, CallContext context) {
        ImpressionOwner owner = this.handler;
        ImpressionDataListener listener = (ImpressionDataListener)args.get(0);
        // A null owner throws NullPointerException before anything is removed, and argument 0 must
        // be an ImpressionDataListener or the cast fails.
        Objects.requireNonNull(owner);
        IronSource.removeImpressionDataListener(listener);
        return null;
    }
}
