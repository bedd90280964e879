/*
 * Bridge function that casts its first argument to a Yandex ImpressionData and returns that
 * impression's raw data.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.yandex.mobile.ads.common.ImpressionData;

import java.util.ArrayList;

public final class ImpressionRawDataFunction implements BridgeFunction {

    public final MobileAdsBridge bridge;

    public ImpressionRawDataFunction(MobileAdsBridge bridge) {
        this.bridge = bridge;
    }


    @Override
    public Object invoke(ArrayList<Object> args, CallContext context) {
        return ((ImpressionData) args.get(0)).getRawData();
    }
}
