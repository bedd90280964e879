package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

public final class ScopedAction implements Task {
    public final ArrayList chain;
    public final AdEventManager ad;
    public final ActionDispatcher dispatcher;
    public final EventLogger request;

    public ScopedAction(ArrayList arrayList, ActionDispatcher actionDispatcher, EventLogger eventLogger, AdEventManager adEventManager) {
        this.chain = arrayList;
        this.dispatcher = actionDispatcher;
        this.request = eventLogger;
        this.ad = adEventManager;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.Task
    public final void execute() {
        this.chain.add(0, this);
        ActionDispatcher actionDispatcher = this.dispatcher;
        EventLogger eventLogger = this.request;
        actionDispatcher.dispatch(eventLogger, eventLogger.logTag, this.ad, this.chain);
        this.chain.remove(0);
    }
}
