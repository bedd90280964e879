/*
 * Bridge function returning the clickThrough field of the VideoClicks object at args[0]. It reads
 * the public field directly, so no getter of the library is called.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.ArrayList;

public final class VastVideoClicksGetClickThrough implements BridgeFunction {
    public final CreativeBridge helper;

    public VastVideoClicksGetClickThrough(CreativeBridge helper) {
        this.helper = helper;
    }

    @Override
    public Object invoke(ArrayList<?> args, CallContext context) {
        VideoClicks obj = (VideoClicks) args.get(0);
        return obj.clickThrough;
    }
}
