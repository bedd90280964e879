/*
 * Bridge function that attaches an ad listener to a publisher ad view, taking the view from
 * argument 0 and the listener from argument 1, and returning null because the call is made only
 * for its effect.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;

public final class AdListenerBinder implements BridgeFunction {
    public final AdViewHolder adView;

    @Override
    public final Object invoke(ArrayList args, CallContext context) {
        Class viewClass = PublisherAdView.class;
        PublisherAdView view = (PublisherAdView) ArgumentHelper.getTypedAt(args, 0, viewClass);

        Class listenerClass = AdListener.class;
        AdListener listener = (AdListener) ArgumentHelper.getTypedAt(args, 1, listenerClass);
        // If argument 0 comes back null, this call throws NullPointerException.
        view.setAdListener(listener);
        return null;
    }

    public AdListenerBinder(AdViewHolder adView) {
        this.adView = adView;
    }
}
