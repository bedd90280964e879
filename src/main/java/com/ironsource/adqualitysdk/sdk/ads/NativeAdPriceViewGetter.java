/*
 * A script-callable function. invoke takes its first argument as a NativeAdView through
 * ArgumentHelper.getTypedAt and returns that view's price view.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

public final class NativeAdPriceViewGetter implements Function {
    public final AdViewHolder holder;

    public NativeAdPriceViewGetter(AdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, CallContext context) {
        return ((NativeAdView) ArgumentHelper.getTypedAt(args, 0, NativeAdView.class)).getPriceView();
    }

}
