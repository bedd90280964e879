/*
 * Bridge function that installs a Yandex video event listener. Argument 0 is cast to
 * VideoController and argument 1 to the VideoEventListener set on it, and the call returns null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;

import java.util.ArrayList;

public final class VideoEventListenerFunction implements BridgeFunction {

    public final MobileAdsBridge bridge;

    public VideoEventListenerFunction(MobileAdsBridge bridge) {
        this.bridge = bridge;
    }


    @Override
    public Object invoke(ArrayList<Object> args, CallContext context) {
        ((VideoController) args.get(0)).setVideoEventListener((VideoEventListener) args.get(1));
        return null;
    }
}
