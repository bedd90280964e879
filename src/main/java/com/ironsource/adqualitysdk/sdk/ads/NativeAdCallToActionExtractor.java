/*
 * Returns the call-to-action view of the UnifiedNativeAdView at index 0 of values.
 * ListUtils.getTypedAt does the typed lookup, and the held AdViewHolder is not read by extract.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public final class NativeAdCallToActionExtractor implements Function {

    public final AdViewHolder nativeAdViewHolder;

    public NativeAdCallToActionExtractor(AdViewHolder holder) {
        nativeAdViewHolder = holder;
    }

    @Override public final Object extract(ArrayList values, InvocationContext context) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) ListUtils.getTypedAt(values, 0, UnifiedNativeAdView.class);
        return adView.getCallToActionView();
    }
}
