/*
 * When run, flushes MainHandlerRegistry for the registrar's holder, which is read at execution
 * time rather than at construction.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class SessionRefreshTask extends SafeTask {
    public final ListenerRegistrar registrar;

    public SessionRefreshTask(ListenerRegistrar listenerRegistrar) {
        this.registrar = listenerRegistrar;
    }

    @Override
    public final void execute() {
        MainHandlerRegistry.flush(this.registrar.holder);
    }
}
