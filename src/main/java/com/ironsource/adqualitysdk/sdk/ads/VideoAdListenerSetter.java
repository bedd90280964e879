/*
 * Bridge function that sets the VideoAdListener given as the second argument on the VideoAd given
 * as the first, and returns null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.VideoAd;
import net.pubnative.lite.sdk.vpaid.VideoAdListener;

public final class VideoAdListenerSetter implements BridgeFunction {
    public final AdHandler wrapper;

    /**
     * Constructor for a VideoAdListenerSetter instance.
     *
     * @param wrapper AdHandler wrapper.
     */
    public VideoAdListenerSetter(final AdHandler wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final Object invoke(final ArrayList args, final CallContext context) {
        // Both arguments are cast by position, so fewer than two items throws
        // IndexOutOfBoundsException and a wrong type throws ClassCastException before any listener
        // is set.
        final VideoAd videoAd = (VideoAd) args.get(0);
        final VideoAdListener videoAdListener = (VideoAdListener) args.get(1);
        videoAd.setAdListener(videoAdListener);
        return null;
    }
}
