/*
 * Bridge function that treats its first argument as a NativeContentAdView and returns that view's
 * body view; the AdViewHolder it holds is not read by invoke.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

public final class BodyViewGetter2 implements BridgeFunction {
    public final AdViewHolder source;

    public BodyViewGetter2(AdViewHolder source) {
        this.source = source;
    }

    @Override
    public final Object invoke(ArrayList list, InvocationContext context) {
        return ((NativeContentAdView) ListUtils.getTypedAt(
                        list,
                        0,
                        NativeContentAdView.class)).getBodyView();
    }
}
