/*
 * Function that takes the AdListener at argument position 0, fetched by type through
 * ListUtils.getTypedAt. It returns a new AdListenerWrapper bound to the owning AdViewHolder and
 * the invocation context.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.AdListener;

import java.util.ArrayList;

public final class AdListenerHandler implements Function {

    public final AdViewHolder owner;

    public AdListenerHandler(AdViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, InvocationContext context) {
        AdListener listener = (AdListener) ListUtils.getTypedAt(args, 0, AdListener.class);
        return new AdListenerWrapper(owner, listener, context);
    }

}
