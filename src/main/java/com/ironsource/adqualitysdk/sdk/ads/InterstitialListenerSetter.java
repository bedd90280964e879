/*
 * Attaches the InterstitialAdEventListener passed second to the InterstitialAd passed first and
 * returns null. MobileAdsBridge registers it under FUNCTION_KEY_8, so YandexAdsBridge, which
 * inherits that handler map, exposes it too.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import java.util.ArrayList;

public final class InterstitialListenerSetter implements BridgeFunction {
    public final MobileAdsBridge owner;

    public InterstitialListenerSetter(MobileAdsBridge owner) {
        this.owner = owner;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeFunction
    public final Object invoke(ArrayList arrayList, CallContext callContext) {
        InterstitialAd interstitialAd = (InterstitialAd) arrayList.get(0);
        InterstitialAdEventListener interstitialAdEventListener = (InterstitialAdEventListener) arrayList.get(1);
        // A null owner fails here, so the listener is never set in that case.
        owner.getClass();
        interstitialAd.setAdEventListener(interstitialAdEventListener);
        return null;
    }
}
