/*
 * Bridge function that takes an Ad and a String beacon type from the first two arguments and
 * returns whatever the Ad's getBeacons gives for that type.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

public final class BeaconsGetter
        implements BridgeFunction
{
    public final AdHandler owner;

    public BeaconsGetter( AdHandler handler )
    {
        owner = handler;
    }

    @Override
    public final Object apply( ArrayList<Object> args, InvocationContext schema )
    {
        owner.getClass();
        Ad ad = (Ad) args.get( 0 );
        // The type is passed through as given, so a null here reaches getBeacons unchanged.
        String type = (String) args.get( 1 );
        return ad.getBeacons( type );
    }
}
