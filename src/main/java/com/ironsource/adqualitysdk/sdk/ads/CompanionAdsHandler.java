/*
 * Bridge function that takes a PubNative VAST Creative as its first argument and returns its
 * companion ads; the stored adapter is only checked for null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.Creative;

public final class CompanionAdsHandler implements BridgeFunction {
    public final PubnativeAdapter source;

    public CompanionAdsHandler(PubnativeAdapter adapter) {
        this.source = adapter;
    }

    @Override
    public final Object invoke(ArrayList<Object> arguments, CallContext context) {
        PubnativeAdapter adapter = this.source;
        Creative creative = (Creative)arguments.get(0);
        // getClass throws NullPointerException when the adapter is null, so the call fails before
        // the creative is read.
        adapter.getClass();
        return creative.getCompanionAds();
    }
}
