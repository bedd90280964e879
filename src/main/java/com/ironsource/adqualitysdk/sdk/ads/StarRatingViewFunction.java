/*
 * Function that returns the star rating view of the UnifiedNativeAdView taken from the first
 * argument through ListUtils.getTypedAt.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public final class StarRatingViewFunction implements Function {
    public final AdViewHolder holder;

    public StarRatingViewFunction(AdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke(ArrayList<Object> args, InvocationContext implicitFields) {
        UnifiedNativeAdView instance = (UnifiedNativeAdView) ListUtils.getTypedAt(args, 0, UnifiedNativeAdView.class);

        return instance.getStarRatingView();
    }
}
