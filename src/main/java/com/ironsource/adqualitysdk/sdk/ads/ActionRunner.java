package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ActionRunner implements ViewEventListener {
    public final AdEventManager ad;
    public final BridgeFunctions engine;
    public final List interceptors;
    public final EventLogger request;
    public final ActionDispatcher triggerAction;

    public ActionRunner(BridgeFunctions bridgeFunctions, ActionDispatcher actionDispatcher, EventLogger eventLogger, AdEventManager adEventManager, List list) {
        this.engine = bridgeFunctions;
        this.triggerAction = actionDispatcher;
        this.request = eventLogger;
        this.ad = adEventManager;
        this.interceptors = list;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.ViewEventListener
    public final void onEvent(ViewEvent viewEvent, View view) {
        Object[] objArr = {this, viewEvent, view};
        ActionDispatcher actionDispatcher = this.triggerAction;
        EventLogger eventLogger = this.request;
        AdEventManager adEventManager = this.ad;
        ArrayList mergeArgs = BridgeFunctions.mergeArgs(this.engine, this.interceptors, objArr);
        actionDispatcher.getClass();
        actionDispatcher.dispatch(eventLogger, eventLogger.tag, adEventManager, mergeArgs);
    }
}
