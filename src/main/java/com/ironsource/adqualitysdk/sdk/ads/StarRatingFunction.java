package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

/**
 * BridgeFunction that returns the star rating view.
 *
 * <p>The apply method casts the first argument to a {@link NativeAppInstallAdView},
 * calls its {@code getStarRatingView()} method, and returns the result.</p>
 */
public final class StarRatingFunction implements BridgeFunction {

    public final AdViewHolder adViewHolder;

    public StarRatingFunction(final AdViewHolder adViewHolder) {
        this.adViewHolder = adViewHolder;
    }

    @Override
    public Object apply(final ArrayList params, final CallContext ctx) {
        // Take the first argument as a NativeAppInstallAdView and invoke getStarRatingView() on it.
        NativeAppInstallAdView view =
                (NativeAppInstallAdView) ArgumentHelper.getTypedAt(
                        params, 0, NativeAppInstallAdView.class);
        return view.getStarRatingView();
    }
}
