/*
 * Sets the manager's loading flag under its lock, runs the optional unusedHolder action, then runs
 * each listener and each pending request in list order.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks the config manager, runs its listeners and pending actions, clears the listeners.
 */
public final class ShutdownTask extends SafeTask {

    public final SdkManagerImpl manager;

    public ShutdownTask(final SdkManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public final void execute() {
        synchronized (manager) {
            manager.loading = true;
        }

        if (manager.unusedHolder != null) {
            manager.unusedHolder.execute();
        }

        // Iterating a copy lets an action change the list without disturbing this loop; listeners
        // are cleared afterwards, while pendingRequests keep their entries.
        final List<Action> listenersCopy = new ArrayList<>(manager.listeners);
        for (final Action listener : listenersCopy) {
            listener.execute();
        }
        manager.listeners.clear();

        final List<Action> pendingCopy = new ArrayList<>(manager.pendingRequests);
        for (final Action p : pendingCopy) {
            p.execute();
        }
    }
}
