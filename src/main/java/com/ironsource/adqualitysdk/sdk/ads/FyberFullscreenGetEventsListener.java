/*
 * Bridge function returning the events listener set on the
 * InneractiveFullscreenVideoContentController at args[0]. Extra arguments are ignored, and an
 * empty list makes args.get throw IndexOutOfBoundsException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;

import java.util.ArrayList;

public final class FyberFullscreenGetEventsListener implements BridgeFunction {
    public final FyberAdapter helper;

    public FyberFullscreenGetEventsListener(FyberAdapter helper) {
        this.helper = helper;
    }

    @Override
    public Object invoke(ArrayList<?> args, CallContext context) {
        InneractiveFullscreenVideoContentController obj = (InneractiveFullscreenVideoContentController) args.get(0);
        return obj.getEventsListener();
    }
}
