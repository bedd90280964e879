/*
 * Exposes an AdView's current ad listener as a callable function: execute casts the first argument
 * to AdView and returns getAdListener(), reading only its arguments and not the stored holder.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public final class AdViewGetListener implements Function {
    public final AdViewHolder viewHolder;

    public AdViewGetListener(AdViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final Object execute(ArrayList arg, InvocationContext invocationContext) {
        return ((AdView) ArgumentUtils.getArgument(arg, 0, AdView.class)).getAdListener();
    }
}
