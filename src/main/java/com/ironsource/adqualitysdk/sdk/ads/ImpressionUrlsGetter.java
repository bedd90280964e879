/*
 * Bridge function that returns the impression tracking URLs of the AdResponse given as the first
 * argument, as getImpressionTrackingUrls gives them.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

public final class ImpressionUrlsGetter
        implements BridgeFunction
{
    public final AdSource owner;

    public ImpressionUrlsGetter( AdSource adSource )
    {
        owner = adSource;
    }

    @Override
    public final Object apply( ArrayList<Object> args, InvocationContext schema )
    {
        owner.getClass();
        // The same AdResponse type feeds ClickUrlsGetter and RichMediaGetter, so one response can
        // be read through all three.
        AdResponse response = (AdResponse) args.get( 0 );
        return response.getImpressionTrackingUrls();
    }
}
