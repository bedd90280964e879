/*
 * Bridge function that returns the request that an InneractiveAdSpot, given as the first argument,
 * is processing at that moment.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.ArrayList;

public final class ProcessedRequestGetter
        implements BridgeFunction
{
    public final FyberAdapterHolder owner;

    public ProcessedRequestGetter( FyberAdapterHolder adapterHolder )
    {
        owner = adapterHolder;
    }

    @Override
    public final Object apply( ArrayList<Object> args, InvocationContext schema )
    {
        owner.getClass();
        // The argument must be an InneractiveAdSpot, the same type SpotContentGetter reads.
        InneractiveAdSpot spot = (InneractiveAdSpot) args.get( 0 );
        return spot.getCurrentProcessedRequest();
    }
}
