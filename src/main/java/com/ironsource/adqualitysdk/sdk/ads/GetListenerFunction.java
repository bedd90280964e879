/*
 * Lets script code read the listener currently set on Unity Ads; apply ignores its arguments and
 * returns the result of UnityAds.getListener().
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

public final class GetListenerFunction implements Function {
    public final UnityBridge bridge;

    public GetListenerFunction(UnityBridge unityBridge) {
        this.bridge = unityBridge;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.Function
    public final Object apply(ArrayList arrayList, InvocationContext invocationContext) {
        // Throws NullPointerException if the function was built without a bridge.
        this.bridge.getClass();
        return UnityAds.getListener();
    }
}
