/*
 * Bridge function that returns the spot id of the InneractiveAdRequest given as the first
 * argument, for example the request that ProcessedRequestGetter returns.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;

import java.util.ArrayList;

public final class SpotIdGetter
        implements BridgeFunction
{
    public final FyberAdapterHolder owner;

    public SpotIdGetter( FyberAdapterHolder adapterHolder )
    {
        owner = adapterHolder;
    }

    @Override
    public final Object apply( ArrayList<Object> args, InvocationContext schema )
    {
        owner.getClass();
        // A wrong type in the first argument throws ClassCastException back to the caller.
        InneractiveAdRequest request = (InneractiveAdRequest) args.get( 0 );
        return request.getSpotId();
    }
}
