package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.ArrayList;

/**
 * Reports whether an ad spot holds video content: apply casts argument 0 to InneractiveAdSpot and
 * returns getAdContent().isVideoAd(), boxed as Boolean.
 */
public final class VideoAdCheckFunction implements Function {
    public final FyberAdapterHolder owner;

    public VideoAdCheckFunction(FyberAdapterHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList arguments, InvocationContext context) {
        // A non-InneractiveAdSpot argument throws ClassCastException before the content is read.
        InneractiveAdSpot spot = (InneractiveAdSpot) arguments.get(0);
        return spot.getAdContent().isVideoAd();
    }
}
