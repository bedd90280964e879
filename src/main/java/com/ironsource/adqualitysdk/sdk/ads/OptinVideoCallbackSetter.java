/*
 * Function that attaches a PresageOptinVideoCallback, the second argument, to a PresageOptinVideo,
 * the first argument, and returns null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.ArrayList;

public final class OptinVideoCallbackSetter implements Function {
    public final PresageSdkComponent wrapper;

    /**
     * Constructor for a OptinVideoCallbackSetter instance.
     *
     * @param wrapper PresageSdkComponent wrapper.
     */
    public OptinVideoCallbackSetter(final PresageSdkComponent wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final Object apply(final ArrayList args, final InvocationContext context) {
        // Both arguments are cast by position before anything is set, so a list of fewer than two
        // items throws IndexOutOfBoundsException and a wrong type throws ClassCastException,
        // leaving the video unchanged.
        final PresageOptinVideo presageOptinVideo = (PresageOptinVideo) args.get(0);
        final PresageOptinVideoCallback presageOptinVideoCallback = (PresageOptinVideoCallback) args.get(1);
        presageOptinVideo.setOptinVideoCallback(presageOptinVideoCallback);
        return null;
    }
}
