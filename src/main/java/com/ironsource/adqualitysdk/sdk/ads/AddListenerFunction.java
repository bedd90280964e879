/*
 * Lets script code register a Unity Ads listener: apply casts the first argument and hands it to
 * UnityAds.addListener, then returns null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

public final class AddListenerFunction implements Function {
    public final UnityBridge bridge;

    public AddListenerFunction(UnityBridge unityBridge) {
        this.bridge = unityBridge;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.Function
    public final Object apply(ArrayList arrayList, InvocationContext invocationContext) {
        UnityBridge unityBridge = this.bridge;
        // An empty argument list throws IndexOutOfBoundsException, and a first argument that is
        // not a listener throws ClassCastException; neither is caught here.
        IUnityAdsListener iUnityAdsListener = (IUnityAdsListener) arrayList.get(0);
        unityBridge.getClass();
        UnityAds.addListener(iUnityAdsListener);
        return null;
    }
}
