/*
 * Bridge function that reads argument 0 as an AdManagerAdView through ArgumentHelper.getTypedAt
 * and returns the AdListener currently set on that Google ad view.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.ArrayList;

public final class AdListenerFunction implements BridgeFunction {

    public final AdViewHolder holder;

    public AdListenerFunction(AdViewHolder holder) {
        this.holder = holder;
    }


    @Override
    public Object invoke(ArrayList<Object> args, CallContext context) {
        return ((AdManagerAdView) ArgumentHelper.getTypedAt(args, 0, AdManagerAdView.class)).getAdListener();
    }
}
