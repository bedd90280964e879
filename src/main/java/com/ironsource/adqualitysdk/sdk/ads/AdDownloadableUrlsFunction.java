/*
 * Bridge function that casts its first argument to a Vungle Advertisement and returns its
 * downloadable URLs; an empty argument list throws IndexOutOfBoundsException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.vungle.warren.model.Advertisement;

import java.util.ArrayList;

public final class AdDownloadableUrlsFunction implements BridgeFunction {

    public final VungleBridge bridge;

    public AdDownloadableUrlsFunction(VungleBridge bridge) {
        this.bridge = bridge;
    }


    @Override
    public Object invoke(ArrayList<Object> args, CallContext context) {
        return ((Advertisement) args.get(0)).getDownloadableUrls();
    }
}
