/*
 * Bridge function that sets the SAInterface at args[1] as the listener of the SABannerAd at
 * args[0] and returns null. Either cast throws ClassCastException on a wrong type.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import tv.superawesome.sdk.publisher.SABannerAd;
import tv.superawesome.sdk.publisher.SAInterface;

public final class SuperAwesomeBannerSetListener implements BridgeFunction {
    public final SuperAwesomeAdHandler helper;

    public SuperAwesomeBannerSetListener(SuperAwesomeAdHandler helper) {
        this.helper = helper;
    }

    @Override
    public Object invoke(ArrayList<?> args, CallContext context) {
        SABannerAd obj = (SABannerAd) args.get(0);
        SAInterface listener = (SAInterface) args.get(1);

        obj.setListener(listener);
        return null;
    }
}
