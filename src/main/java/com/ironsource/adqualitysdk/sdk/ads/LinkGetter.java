/*
 * Bridge function that takes the ng Ad model from the first argument and returns the link it
 * reports through getLink.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

public final class LinkGetter
        implements BridgeFunction
{
    public final AdSource owner;

    public LinkGetter( AdSource adSource )
    {
        owner = adSource;
    }

    @Override
    public final Object apply( ArrayList<Object> args, InvocationContext schema )
    {
        owner.getClass();
        // The fully qualified name is needed because other files import a different Ad type.
        com.smaato.sdk.ng.models.Ad item = (com.smaato.sdk.ng.models.Ad) args.get( 0 );
        return item.getLink();
    }
}
