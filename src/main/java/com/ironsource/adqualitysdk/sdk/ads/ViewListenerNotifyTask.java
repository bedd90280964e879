/*
 * Tells every listener in an AdListenerRegistry that a view was attached. The registry is reached
 * through adapter.adapter.listener, and the view comes from construction.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;

public final class ViewListenerNotifyTask extends SafeTask {
    public final ViewTrackingTask adapter;
    public final View view;

    public ViewListenerNotifyTask(final ViewTrackingTask adapter, final View v) {
        this.adapter = adapter;
        this.view = v;
    }

    @Override
    public final void execute() {
        AdListenerRegistry registry = this.adapter.adapter.listener;
        View view = this.view;
        // Iterating under the registry's lock keeps the listener set from changing mid-loop. Every
        // onViewAttached call runs while the lock is held.
        synchronized (registry) {
            for (Listener2 listener : registry.listeners) {
                listener.onViewAttached(view);
            }
        }
    }
}
