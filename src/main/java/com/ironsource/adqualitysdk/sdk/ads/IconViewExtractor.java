/*
 * Returns the icon view of a Google native ad view: the first argument is fetched through
 * ListUtils.getTypedAt with NativeAdView as the expected type, then getIconView() is called.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

public final class IconViewExtractor implements Function {
    public final AdViewHolder adHolder;

    public IconViewExtractor(AdViewHolder adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final Object apply(ArrayList args, InvocationContext context) {
        Class<NativeAdView> localClass = NativeAdView.class;
        return ((NativeAdView) ListUtils.getTypedAt(args, 0, localClass)).getIconView();
    }
}
