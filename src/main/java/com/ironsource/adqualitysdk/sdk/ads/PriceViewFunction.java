/*
 * Bridge function that returns the price view of a Google native app-install ad view given as the
 * first argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

/**
 * BridgeFunction that returns the price view.
 *
 * <p>Accepts a {@link NativeAppInstallAdView} and returns
 * {@code view.getPriceView()}.</p>
 */
public final class PriceViewFunction implements BridgeFunction {

    public final AdViewHolder adViewHolder;

    public PriceViewFunction(final AdViewHolder adViewHolder) {
        this.adViewHolder = adViewHolder;
    }

    @Override
    public Object apply(final ArrayList params, final CallContext ctx) {
        NativeAppInstallAdView view =
                (NativeAppInstallAdView) ArgumentHelper.getTypedAt(
                        params, 0, NativeAppInstallAdView.class);
        // Returns whatever view was registered as the price view on that ad view, which is null if
        // none was set.
        return view.getPriceView();
    }
}
