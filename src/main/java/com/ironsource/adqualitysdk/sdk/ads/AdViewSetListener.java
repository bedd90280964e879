/*
 * Sets the ad listener on an AdView through the callable-function interface, using argument 0 as
 * the view and argument 1 as the listener.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public final class AdViewSetListener implements Function {
    public final AdViewHolder viewHolder;

    public AdViewSetListener(AdViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final Object execute(ArrayList arg, InvocationContext invocationContext) {
        AdView adview = (AdView) ArgumentUtils.getArgument(arg, 0, AdView.class);
        // Both arguments are fetched by position, so argument order matters. The function is
        // called only for its side effect and returns null.
        adview.setAdListener((AdListener) ArgumentUtils.getArgument(arg, 1, AdListener.class));
        return null;
    }
}
