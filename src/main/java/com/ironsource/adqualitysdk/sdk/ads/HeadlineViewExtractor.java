/*
 * Returns the headline view of a Google native ad view: the first argument is fetched through
 * ListUtils.getTypedAt with NativeAdView as the expected type, then getHeadlineView() is called.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

public final class HeadlineViewExtractor implements Function {
    public final AdViewHolder adHolder;

    public HeadlineViewExtractor(AdViewHolder adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final Object invoke(ArrayList args, CallContext context) {
        Class<NativeAdView> localClass = NativeAdView.class;
        return ((NativeAdView) ListUtils.getTypedAt(args, 0, localClass)).getHeadlineView();
    }
}
