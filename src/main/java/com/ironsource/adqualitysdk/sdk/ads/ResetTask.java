/*
 * Resets an AdStore by clearing pending work on every connector and then dropping the connector
 * list and its callback.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;
import java.util.Iterator;

public final class ResetTask extends SafeTask {
    public final AdStore manager;

    public ResetTask(AdStore adStore) {
        this.manager = adStore;
    }

    @Override
    public final void execute() {
        AdStore store = this.manager;
        // Iterates over a copy, so clearPending calls cannot disturb the list being walked; a null
        // list produces an empty copy.
        Iterator it = (store.connectors != null ? new ArrayList(store.connectors) : new ArrayList()).iterator();
        while (it.hasNext()) {
            ((AdLoaderHelper) it.next()).clearPending();
        }
        AdStore adStore = this.manager;
        ArrayList arrayList;
        // Reads the field under the AdStore's monitor before clearing it.
        synchronized (adStore) {
            arrayList = adStore.connectors;
        }
        if (arrayList != null) {
            arrayList.clear();
        }
        // Nulling these fields after the clear means later readers see no connectors instead of an
        // empty list.
        this.manager.connectors = null;
        this.manager.connectorCallback = null;
    }
}
