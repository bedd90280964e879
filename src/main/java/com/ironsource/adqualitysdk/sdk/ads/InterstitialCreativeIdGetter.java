/*
 * Bridge function that returns the creative id of an InterstitialAdBase passed as the first
 * argument, in parallel with the banner version in CreativeIdGetter2.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.interstitial.InterstitialAdBase;

import java.util.ArrayList;

public final class InterstitialCreativeIdGetter
        implements BridgeFunction
{
    public final AdSource owner;

    public InterstitialCreativeIdGetter( AdSource adSource )
    {
        owner = adSource;
    }

    @Override
    public final Object apply( ArrayList<Object> args, InvocationContext schema )
    {
        owner.getClass();
        // Subclasses of InterstitialAdBase are accepted by this cast as well.
        InterstitialAdBase ad = (InterstitialAdBase) args.get( 0 );
        return ad.getCreativeId();
    }
}
