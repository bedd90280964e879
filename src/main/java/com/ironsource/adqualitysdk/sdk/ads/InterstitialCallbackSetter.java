package com.ironsource.adqualitysdk.sdk.ads;

import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;

import java.util.ArrayList;

public final class InterstitialCallbackSetter implements Function {
    public final PresageSdkComponent holder;

    public InterstitialCallbackSetter(PresageSdkComponent presageSdkComponent) {
        this.holder = presageSdkComponent;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.Function
    public final Object apply(ArrayList arrayList, InvocationContext invocationContext) {
        PresageSdkComponent presageSdkComponent = this.holder;
        PresageInterstitial presageInterstitial = (PresageInterstitial) arrayList.get(0);
        PresageInterstitialCallback presageInterstitialCallback = (PresageInterstitialCallback) arrayList.get(1);
        presageSdkComponent.getClass();
        presageInterstitial.setInterstitialCallback(presageInterstitialCallback);
        return null;
    }
}
