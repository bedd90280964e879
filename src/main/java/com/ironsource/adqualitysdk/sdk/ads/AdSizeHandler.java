/*
 * Function returning the ad size of the PublisherAdView at argument position 0, which it fetches
 * by type through ListUtils.getTypedAt before calling getAdSize on it.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;

public final class AdSizeHandler implements Function {

    public final AdViewHolder publisherAdView;

    public AdSizeHandler(AdViewHolder publisherAdView) {
        this.publisherAdView = publisherAdView;
    }

    @Override
    public final Object invoke(ArrayList args, InvocationContext context) {
        return ((PublisherAdView) ListUtils.getTypedAt(args, 0, PublisherAdView.class)).getAdSize();
    }

}
