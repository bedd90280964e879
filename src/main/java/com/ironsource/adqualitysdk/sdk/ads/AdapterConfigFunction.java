/*
 * Function that returns the adapter configurations of the MediationConfig passed as its first
 * argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.fairbid.mediation.config.MediationConfig;

import java.util.ArrayList;

public final class AdapterConfigFunction implements Function {
    public final FairBidAdapter owner;

    public AdapterConfigFunction(FairBidAdapter owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(ArrayList<Object> args, InvocationContext implicitFields) {
        // An empty list throws IndexOutOfBoundsException, and a first argument of another type
        // throws ClassCastException.
        MediationConfig config = (MediationConfig) args.get(0);

        return config.getAdapterConfigurations();
    }
}
