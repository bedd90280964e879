/*
 * Bridge function returning the advertiser view of a unified native ad view; unlike the plain
 * index getters it fetches the first argument through ArgumentHelper.getTypedAt with the expected
 * class.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public final class NativeAdvertiserViewGetter implements BridgeFunction {

    public final AdViewHolder target;

    public NativeAdvertiserViewGetter(AdViewHolder target) {
        this.target = target;
    }

    @Override
    public Object apply(ArrayList args, CallContext context) {
        return ((UnifiedNativeAdView) ArgumentHelper.getTypedAt(args, 0, UnifiedNativeAdView.class)).getAdvertiserView();
    }
}
