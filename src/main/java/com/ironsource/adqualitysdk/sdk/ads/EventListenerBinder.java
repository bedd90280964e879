/*
 * Bridge function that installs an EventListener on a RewardedAdEventListenerNotifications. The
 * notifications object is read from argument 0 and the listener from argument 1.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;

import java.util.ArrayList;

public final class EventListenerBinder implements BridgeFunction {
    public final CreativeBridge notifier;

    public EventListenerBinder(final CreativeBridge notifier) {
        this.notifier = notifier;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeFunction
    public final Object invoke(final ArrayList list, final InvocationContext invocationContext) {
        final RewardedAdEventListenerNotifications rewardedAdEventListenerNotifications = (RewardedAdEventListenerNotifications) list.get(0);
        final EventListener eventListener = (EventListener) list.get(1);
        rewardedAdEventListenerNotifications.setEventListener(eventListener);
        // Returns null because the call's only effect is setting the listener.
        return null;
    }
}
