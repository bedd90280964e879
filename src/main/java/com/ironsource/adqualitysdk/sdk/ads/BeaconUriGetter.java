/*
 * Bridge function that returns the public uri field of the VastBeacon given as the first argument;
 * the field is read directly, with no getter.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.video.vast.model.VastBeacon;

import java.util.ArrayList;

public final class BeaconUriGetter
        implements BridgeFunction
{
    public final AdSource owner;

    public BeaconUriGetter( AdSource adSource )
    {
        owner = adSource;
    }

    @Override
    public final Object apply( ArrayList<Object> args, InvocationContext schema )
    {
        owner.getClass();
        VastBeacon beacon = (VastBeacon) args.get( 0 );
        // If the beacon's uri field is null, null is returned to the caller unchanged.
        return beacon.uri;
    }
}
