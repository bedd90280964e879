/*
 * Exposes the click-through value of VAST video clicks as a callable function: the first argument
 * is cast to VideoClicks and getClickThrough() is returned.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.VideoClicks;

public final class ClickThroughExtractor implements Function {
    public final AdHandler holder;

    public ClickThroughExtractor(AdHandler holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, CallContext context) {
        VideoClicks clicks = (VideoClicks) args.get(0);
        return clicks.getClickThrough();
    }
}
