/*
 * Returns the call-to-action view of a native content ad view. apply fetches argument 0 through
 * ListUtils.getTypedAt, requesting the NativeContentAdView type, and calls getCallToActionView on
 * the result.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

public final class CallToActionFunction implements Function {
    public final AdViewHolder owner;

    public CallToActionFunction(AdViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList arguments, InvocationContext context) {
        return ((NativeContentAdView) ListUtils.getTypedAt(arguments, 0, NativeContentAdView.class))
                .getCallToActionView();
    }
}
