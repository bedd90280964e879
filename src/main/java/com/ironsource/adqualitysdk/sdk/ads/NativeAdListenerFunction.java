/*
 * Bridge function that sets an event listener on an AppLovin native ad. Argument 0 is cast to
 * AppLovinNativeAdImpl and argument 1 to AppLovinNativeAdEventListener, and the call returns null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import java.util.ArrayList;

public final class NativeAdListenerFunction implements BridgeFunction {

    public final EventBridge eventBridge;

    public NativeAdListenerFunction(EventBridge eventBridge) {
        this.eventBridge = eventBridge;
    }


    @Override
    public Object invoke(ArrayList<Object> args, CallContext context) {
        ((AppLovinNativeAdImpl) args.get(0)).setEventListener((AppLovinNativeAdEventListener) args.get(1));
        return null;
    }
}
