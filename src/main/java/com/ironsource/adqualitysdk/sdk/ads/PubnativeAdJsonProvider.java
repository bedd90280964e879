/*
 * A bridge function that returns the JSON form of a Pubnative Ad argument, or null if that
 * conversion fails.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

public final class PubnativeAdJsonProvider implements BridgeFunction {
    public final AdHandler pubnativeHelper;

    public PubnativeAdJsonProvider(AdHandler pubnativeHelper) {
        this.pubnativeHelper = pubnativeHelper;
    }

    @Override
    public final Object invoke(ArrayList<Object> args, CallContext context) {
        Ad ad = (Ad) args.get(0);
        // Any exception from toJson becomes null. The cast above sits outside the try, so a wrong
        // argument type still throws.
        try {
            return ad.toJson();
        } catch (Exception e) {
            return null;
        }
    }
}
