/*
 * Bridge function that returns the type from a Yandex Reward passed as its first argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.yandex.mobile.ads.rewarded.Reward;

import java.util.ArrayList;

public final class YandexRewardTypeProvider implements BridgeFunction {
    public final MobileAdsBridge provider;

    public YandexRewardTypeProvider(MobileAdsBridge mobileAdsBridge) {
        this.provider = mobileAdsBridge;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeFunction
    public final Object invoke(ArrayList arrayList, CallContext callContext) {
        // getClass() throws NullPointerException when the bridge is null; a non-Reward argument
        // throws ClassCastException.
        this.provider.getClass();
        return ((Reward) arrayList.get(0)).getType();
    }
}
