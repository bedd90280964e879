/*
 * Tells every registered Listener2 that the given view was removed, walking the listener
 * collection of the registry reached through the tracking task's adapter.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;

import java.util.Iterator;

public final class ViewListenersNotifier extends SafeTask {
    public final View view;
    public final ViewTrackingTask trackingTask;

    public ViewListenersNotifier(ViewTrackingTask viewTrackingTask, View view) {
        this.trackingTask = viewTrackingTask;
        this.view = view;
    }

    @Override
    public final void execute() {
        AdListenerRegistry adListenerRegistry = this.trackingTask.adapter.listener;
        View view = this.view;
        AdListenerRegistry adListenerRegistry2 = AdListenerRegistry.instance;
        // Holding the registry's lock makes any other code that locks the registry wait until
        // every listener has been called, so a slow listener delays that code.
        synchronized (adListenerRegistry) {
            Iterator it = adListenerRegistry.listeners.iterator();
            while (it.hasNext()) {
                ((Listener2) it.next()).onViewRemoved(view);
            }
        }
    }
}
