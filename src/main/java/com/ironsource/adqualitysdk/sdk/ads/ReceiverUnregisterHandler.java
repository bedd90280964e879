/*
 * BridgeFunction that removes a receiver from an AppLovinBroadcastManager; the first argument is
 * the manager, the second the receiver, and the result is always null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.applovin.impl.sdk.AppLovinBroadcastManager;

import java.util.ArrayList;

public final class ReceiverUnregisterHandler implements BridgeFunction {
    public final EventBridge owner;
    public ReceiverUnregisterHandler(EventBridge owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(ArrayList args, CallContext callContext) {
        // Both arguments are cast without checks, so a list shorter than two or holding the wrong
        // types throws before anything is unregistered.
        AppLovinBroadcastManager broadcastManager = (AppLovinBroadcastManager) args.get(0);
        AppLovinBroadcastManager.Receiver receiver = (AppLovinBroadcastManager.Receiver) args.get(1);
        broadcastManager.unregisterReceiver(receiver);
        return null;
    }
}
