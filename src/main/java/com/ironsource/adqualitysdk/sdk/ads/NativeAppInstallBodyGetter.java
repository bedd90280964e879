/*
 * Bridge function that returns the body view registered on a NativeAppInstallAdView taken from the
 * first argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class NativeAppInstallBodyGetter implements BridgeFunction {
    public final AdViewHolder wrapper;

    /**
     * Constructor for a NativeAppInstallBodyGetter instance.
     *
     * @param wrapper AdViewHolder wrapper.
     */
    public NativeAppInstallBodyGetter(final AdViewHolder wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final Object invoke(final ArrayList args, final CallContext context) {
        // The argument is fetched through BridgeArgs.getTypedAt with index 0 and the expected
        // class and then cast, so a result of another type throws ClassCastException.
        final NativeAppInstallAdView nativeAppInstallAdView =
                (NativeAppInstallAdView) BridgeArgs.getTypedAt(args, 0, NativeAppInstallAdView.class);
        return nativeAppInstallAdView.getBodyView();
    }
}
