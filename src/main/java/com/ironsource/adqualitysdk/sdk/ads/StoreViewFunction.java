package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

/**
 * BridgeFunction that returns the store view.
 *
 * <p>Accepts a single {@link NativeAppInstallAdView} and invokes
 * {@code getStoreView()} on it.</p>
 */
public final class StoreViewFunction implements BridgeFunction {

    public final AdViewHolder adViewHolder;

    public StoreViewFunction(final AdViewHolder adViewHolder) {
        this.adViewHolder = adViewHolder;
    }

    @Override
    public Object apply(final ArrayList params, final CallContext ctx) {
        // Get the first argument as NativeAppInstallAdView and call getStoreView().
        NativeAppInstallAdView view =
                (NativeAppInstallAdView) ArgumentHelper.getTypedAt(
                        params, 0, NativeAppInstallAdView.class);
        return view.getStoreView();
    }
}
