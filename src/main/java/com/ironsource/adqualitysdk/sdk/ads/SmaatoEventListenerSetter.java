/*
 * Bridge function that attaches an interstitial EventListener. The first argument must implement
 * EventListenerNotificationsInterface and the second must be the EventListener; it always returns
 * null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotificationsInterface;

import java.util.ArrayList;

public final class SmaatoEventListenerSetter implements BridgeFunction {
    public final CreativeBridge notifier;

    public SmaatoEventListenerSetter(CreativeBridge creativeBridge) {
        this.notifier = creativeBridge;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeFunction
    public final Object invoke(ArrayList arrayList, CallContext callContext) {
        // getClass() throws NullPointerException if no bridge was supplied. Fewer than two
        // arguments or wrong types fail with an index or cast exception.
        this.notifier.getClass();
        ((EventListenerNotificationsInterface) arrayList.get(0)).setEventListener((EventListener) arrayList.get(1));
        return null;
    }
}
