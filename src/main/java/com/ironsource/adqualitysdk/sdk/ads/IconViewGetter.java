/*
 * A Function whose apply method returns the icon view registered on the UnifiedNativeAdView passed
 * as its first argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public final class IconViewGetter implements Function {
    public final AdViewHolder adViewHolder;

    public IconViewGetter(final AdViewHolder adViewHolder) {
        this.adViewHolder = adViewHolder;
    }

    @Override
    public final Object apply(final ArrayList objects,
                                 final InvocationContext invocationContext) {
        // Unlike the sibling view getters, this class implements apply rather than getValue.
        return ((UnifiedNativeAdView) ListUtils.getTypedAt(objects, 0, UnifiedNativeAdView.class)).getIconView();
    }
}
