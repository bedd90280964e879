/*
 * Wraps a VideoAdListener: apply casts argument 0 and returns a new VideoAdListenerProxy that
 * combines this owner, that listener and the call's context.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.VideoAdListener;

public final class VideoAdListenerFunction implements Function {
    public final AdHandler owner;

    public VideoAdListenerFunction(AdHandler owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList arguments, InvocationContext context) {
        VideoAdListener listener = (VideoAdListener) arguments.get(0);
        // Each call makes a separate proxy, so wrapping the same listener twice gives two distinct
        // objects.
        return new VideoAdListenerProxy(this.owner, listener, context);
    }
}
