/*
 * A Function that unregisters the IUnityAdsListener given as its first argument from UnityAds and
 * returns null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

// Given an IUnityAdsListener instance, remove it from the set of listeners
public final class UnityAdsListenerRemover implements Function {
    public final UnityBridge2 bridge;

    public UnityAdsListenerRemover(UnityBridge2 bridge) {
        this.bridge = bridge;
    }

    @Override
    public Object invoke(ArrayList args, InvocationContext context) {
        // The cast throws if the first argument is not an IUnityAdsListener.
        IUnityAdsListener listener = (IUnityAdsListener)args.get(0);
        UnityAds.removeListener(listener);
        return null;
    }
}
