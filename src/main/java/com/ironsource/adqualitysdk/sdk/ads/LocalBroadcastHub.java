/*
 * Process-wide hub that maps broadcast receivers to their intent filters and each action to its
 * receivers, created lazily as a single instance on the application context. unregisterReceiver
 * drops a receiver's filters and then removes action entries whose receiver lists are empty.
 * disable turns the hub off and unregisters every receiver, working from a copy of the map so
 * removals do not disturb the iteration.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class LocalBroadcastHub {
    public static final String REGISTRY_TAG = StringFog.decrypt("", "");
    public static final Object INSTANCE_LOCK = new Object();
    /**
     * Created on first use in getInstance, guarded by INSTANCE_LOCK.
     */
    public static LocalBroadcastHub instance = null;
    public final Context appContext;
    public boolean enabled;
    public final HashMap receiverFilters;
    public final HashMap actionReceivers;
    public final ArrayList pendingBroadcasts;

    public LocalBroadcastHub(Context context) {
        this.enabled = true;
        this.receiverFilters = new HashMap();
        this.actionReceivers = new HashMap();
        this.pendingBroadcasts = new ArrayList();
        this.appContext = context;
        // A handler bound to the main looper is built with this hub, and no reference to it is
        // kept here.
        new LocalBroadcastHandler(this, context.getMainLooper());
    }

    public static LocalBroadcastHub getInstance(Context context) {
        synchronized (INSTANCE_LOCK) {
            if (instance == null) {
                // Using the application context keeps the single instance from holding a
                // short-lived context such as an activity.
                instance = new LocalBroadcastHub(context.getApplicationContext());
            }

            return instance;
        }
    }

    public final void unregisterAll() {
        synchronized (this.receiverFilters) {
            // The loop iterates over a snapshot of the keys because unregisterReceiver removes
            // entries from the live map.
            Iterator iterator = (new HashMap(this.receiverFilters)).keySet().iterator();

            while (iterator.hasNext()) {
                BroadcastReceiver receiver = (BroadcastReceiver) iterator.next();
                this.unregisterReceiver(receiver);
            }

        }
    }

    /**
     * enable and disable lock on the hub itself, while both maps lock on receiverFilters; disable
     * takes the hub lock first and then the map lock.
     */
    public final synchronized void disable() {
        this.enabled = false;
        this.unregisterAll();
    }

    public final synchronized void enable() {
        this.enabled = true;
    }

    public final void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (this.receiverFilters) {
            // An unknown receiver yields null here, and nothing else changes.
            ArrayList filters = (ArrayList) this.receiverFilters.remove(receiver);
            if (filters == null) {
                return;
            }

            for (int filterIndex = 0; filterIndex < filters.size(); ++filterIndex) {
                IntentFilter filter = (IntentFilter) filters.get(filterIndex);

                for (int actionIndex = 0; actionIndex < filter.countActions(); ++actionIndex) {
                    String action = filter.getAction(actionIndex);
                    ArrayList receivers = (ArrayList) this.actionReceivers.get(action);
                    if (receivers != null) {
                        // Any entry left for an action fails: a null one with NullPointerException, others with ClassCastException.
                        if (receivers.size() > 0) {
                            if (receivers.get(0) == null) {
                                throw null;
                            }
                            throw new ClassCastException();
                        }

                        // Only an empty list reaches this point, so the action's entry is dropped.
                        if (receivers.size() <= 0) {
                            this.actionReceivers.remove(action);
                        }
                    }
                }
            }

        }
    }
}
