package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Wraps the first argument, a {@link WeakHashMap}, in a new
 * {@link WeakViewMap} bound to the owning {@link AdContext} and the
 * call context.
 */
public final class WeakMapWrapperFunction implements BridgeFunction {

    public final AdContext owner;

    public WeakMapWrapperFunction(final AdContext owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(final ArrayList params, final CallContext ctx) {
        return new WeakViewMap(owner,
                (WeakHashMap) params.get(0), ctx);
    }
}
