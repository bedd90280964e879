/*
 * Bridge function that treats its first argument as an ImpressionData and returns the advertiser
 * domain it reports; the stored FyberAdapterHolder is dereferenced but supplies nothing to the
 * result.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.inneractive.sdk.external.ImpressionData;

import java.util.ArrayList;

public final class AdvertiserDomainGetter
        implements BridgeFunction
{
    public final FyberAdapterHolder owner;

    public AdvertiserDomainGetter( FyberAdapterHolder adapterHolder )
    {
        owner = adapterHolder;
    }

    @Override
    public final Object apply( ArrayList<Object> args, InvocationContext schema )
    {
        owner.getClass();
        // An empty list throws IndexOutOfBoundsException and a different type throws
        // ClassCastException, both of which reach the caller.
        ImpressionData data = (ImpressionData) args.get( 0 );
        return data.getAdvertiserDomain();
    }
}
