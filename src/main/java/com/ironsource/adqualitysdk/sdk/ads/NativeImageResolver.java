/*
 * Function that takes the first argument as a native app-install ad view and returns that view's
 * image view; neither the held AdViewHolder nor the context is read.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class NativeImageResolver implements Function {
    public final AdViewHolder holder;

    public NativeImageResolver(AdViewHolder adHolder) {
        holder = adHolder;
    }

    @Override
    public final Object resolve(ArrayList arrayList, InvocationContext context) {
        return ((NativeAppInstallAdView) ListUtils.getTypedAt(
                        arrayList,
                        0,
                        NativeAppInstallAdView.class
                )).getImageView();
    }
}
