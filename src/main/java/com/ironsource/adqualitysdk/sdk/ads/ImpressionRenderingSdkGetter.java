/*
 * Function returning the rendering SDK recorded in the FairBid impression data passed at index 0;
 * an empty argument list or another type throws.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class ImpressionRenderingSdkGetter implements Function {

    public final ImpressionBridge target;

    public ImpressionRenderingSdkGetter(ImpressionBridge target) {
        this.target = target;
    }

    @Override
    public Object apply(ArrayList args, InvocationContext context) {
        return ((ImpressionData) args.get(0)).getRenderingSdk();
    }
}
