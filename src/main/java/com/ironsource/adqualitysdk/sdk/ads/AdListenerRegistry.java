/*
 * Keeps one shared registry of Listener2 objects and one CallbackTask2 built around it. While any
 * listener is registered, that callback is kept on the MainHandlerRegistry. Adding a listener
 * schedules a post of the callback and a ViewVisibilityTask for the new listener. Removing the
 * last listener schedules the callback's removal. The listener list is guarded by the registry's
 * own monitor.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class AdListenerRegistry {

    static {
        StringFog.decrypt("", "");
    }

    public final ArrayList entries = new ArrayList<>();
    public final ArrayList<Listener2> listeners = new ArrayList<>();
    public final CallbackTask2 callbackTask = new CallbackTask2(this);

    public static AdListenerRegistry instance;

    /**
     * Synchronized on the class, so concurrent first calls create exactly one registry.
     */
    public static synchronized AdListenerRegistry getInstance() {
        if (instance == null) {
            instance = new AdListenerRegistry();
        }
        return instance;
    }

    public final void removeListener(Listener2 listener) {
        synchronized (this) {
            this.listeners.remove(listener);
            // Detach the callback once the last listener is gone
            if (this.listeners.size() == 0) {
                MainHandlerRegistry registry = MainHandlerRegistry.getInstance();
                TaskExecutor.execute(new RemoveCallbackTask(registry, this.callbackTask));
            }
        }
    }

    public final void addListener(Listener2 listener) {
        synchronized (this) {
            this.listeners.add(listener);
        }
        // Runs after the lock is released and on every add, not only the first. The callback is
        // therefore posted again even when earlier listeners already had it posted.
        MainHandlerRegistry registry = MainHandlerRegistry.getInstance();
        TaskExecutor.execute(new PostTask(registry, this.callbackTask));
        TaskExecutor.execute(new ViewVisibilityTask(this, listener));
    }
}
