/*
 * Subscribes to the AppLovin communicator. Argument 0 must be the Context, argument 1 the string
 * given to SubscriberListener, and argument 2 the topic passed to subscribe. Fewer than three
 * arguments throw IndexOutOfBoundsException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;

import com.applovin.communicator.AppLovinCommunicator;

import java.util.ArrayList;

public final class CommunicatorSubscriber implements Function {
    public final CommunicatorSource owner;

    public CommunicatorSubscriber(CommunicatorSource communicatorSource) {
        this.owner = communicatorSource;
    }

    @Override
    public final Object invoke(ArrayList arrayList, InvocationContext invocationContext) {
        AppLovinCommunicator.getInstance((Context) arrayList.get(0)).subscribe(new SubscriberListener((String) arrayList.get(1)), (String) arrayList.get(2));
        return null;
    }
}
