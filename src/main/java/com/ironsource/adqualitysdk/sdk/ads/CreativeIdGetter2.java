/*
 * Bridge function that returns the creative id of the BannerView passed as the first argument,
 * reading it through the view's own getCreativeId.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.banner.widget.BannerView;

import java.util.ArrayList;

public final class CreativeIdGetter2
        implements BridgeFunction
{
    public final AdSource owner;

    public CreativeIdGetter2( AdSource adSource )
    {
        owner = adSource;
    }

    @Override
    public final Object apply( ArrayList<Object> args, InvocationContext schema )
    {
        owner.getClass();
        // A non-BannerView argument throws ClassCastException here.
        BannerView view = (BannerView) args.get( 0 );
        return view.getCreativeId();
    }
}
