/*
 * Bridge function returning the listener from the static SAVideoAd.getListener. It reads no
 * arguments, so it works even with an empty list.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import tv.superawesome.sdk.publisher.SAVideoAd;

public final class SuperAwesomeVideoGetListener implements BridgeFunction {
    public final SuperAwesomeAdHandler helper;

    public SuperAwesomeVideoGetListener(SuperAwesomeAdHandler helper) {
        this.helper = helper;
    }

    @Override
    public Object invoke(ArrayList<?> args, CallContext context) {
        return SAVideoAd.getListener();
    }
}
