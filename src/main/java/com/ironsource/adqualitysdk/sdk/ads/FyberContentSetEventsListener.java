/*
 * Bridge function that installs a VideoContentListener on an InneractiveContentController. args[0]
 * must be the controller and args[1] the listener, or a cast throws ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.VideoContentListener;

import java.util.ArrayList;

public final class FyberContentSetEventsListener implements BridgeFunction {
    public final FyberAdapter helper;

    public FyberContentSetEventsListener(FyberAdapter helper) {
        this.helper = helper;
    }

    @Override
    public Object invoke(ArrayList<?> args, CallContext context) {
        InneractiveContentController obj = (InneractiveContentController) args.get(0);
        VideoContentListener listener = (VideoContentListener) args.get(1);

        obj.setEventsListener(listener);
        // Returns null because the setter gives no result.
        return null;
    }
}
