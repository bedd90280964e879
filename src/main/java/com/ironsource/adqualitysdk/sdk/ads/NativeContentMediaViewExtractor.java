/*
 * Returns the media view of the NativeContentAdView at index 0 of values. ListUtils.getTypedAt
 * does the typed lookup, and the held AdViewHolder is not read by extract.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

public final class NativeContentMediaViewExtractor implements Function {

    public final AdViewHolder holder;

    public NativeContentMediaViewExtractor(AdViewHolder holder) {
        this.holder = holder;
    }

    @Override public final Object extract(ArrayList values, InvocationContext context) {
        NativeContentAdView adView = (NativeContentAdView) ListUtils.getTypedAt(values, 0, NativeContentAdView.class);
        return adView.getMediaView();
    }
}
