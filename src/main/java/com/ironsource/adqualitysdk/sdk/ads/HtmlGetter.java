/*
 * Bridge function that takes an AdData from the first argument and returns the HTML content that
 * it reports through getHtml.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.AdData;

public final class HtmlGetter
        implements BridgeFunction
{
    public final AdHandler owner;

    public HtmlGetter( AdHandler handler )
    {
        owner = handler;
    }

    @Override
    public final Object apply( ArrayList<Object> args, InvocationContext schema )
    {
        owner.getClass();
        // A wrong type in the first argument throws ClassCastException here.
        AdData data = (AdData) args.get( 0 );
        return data.getHtml();
    }
}
