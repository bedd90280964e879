/*
 * Bridge function that casts its first argument to a Yandex VideoAd and returns the info object
 * that the ad reports through getInfo.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.ArrayList;

public final class VideoInfoFunction implements BridgeFunction {

    public final MobileAdsBridge bridge;

    public VideoInfoFunction(MobileAdsBridge bridge) {
        this.bridge = bridge;
    }


    @Override
    public Object invoke(ArrayList<Object> args, CallContext context) {
        return ((VideoAd) args.get(0)).getInfo();
    }
}
