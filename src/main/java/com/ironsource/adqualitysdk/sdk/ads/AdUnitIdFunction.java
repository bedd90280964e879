/*
 * Bridge function that casts its first argument to a Yandex AdInfo and returns its ad unit id;
 * other argument types throw ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.yandex.mobile.ads.common.AdInfo;

import java.util.ArrayList;

public final class AdUnitIdFunction implements BridgeFunction {

    public final MobileAdsBridge bridge;

    public AdUnitIdFunction(MobileAdsBridge bridge) {
        this.bridge = bridge;
    }


    @Override
    public Object invoke(ArrayList<Object> args, CallContext context) {
        return ((AdInfo) args.get(0)).getAdUnitId();
    }
}
