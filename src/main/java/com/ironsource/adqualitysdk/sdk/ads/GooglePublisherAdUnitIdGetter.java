/*
 * Bridge function returning the ad unit ID of the PublisherAdView at args[0]. It fetches the view
 * through ArgumentHelper.getTypedAt with the expected class instead of a plain cast.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;

public final class GooglePublisherAdUnitIdGetter implements BridgeFunction {
    public final AdViewHolder helper;

    public GooglePublisherAdUnitIdGetter(AdViewHolder helper) {
        this.helper = helper;
    }

    @Override
    public Object invoke(ArrayList<?> args, CallContext context) {
        return ((PublisherAdView) ArgumentHelper.getTypedAt(args, 0, PublisherAdView.class)).getAdUnitId();
    }
}
