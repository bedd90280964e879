package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;
import java.util.Iterator;

public final class ResetTask extends RunnableTask {
    public final AdStore manager;

    public ResetTask(AdStore adStore) {
        this.manager = adStore;
    }

    @Override
    public final void execute() {
        AdStore store = this.manager;
        Iterator it = (store.computeIfAbsent != null ? new ArrayList(store.computeIfAbsent) : new ArrayList()).iterator();
        while (it.hasNext()) {
            ((AdLoaderHelper) it.next()).clearPending();
        }
        AdStore adStore = this.manager;
        ArrayList arrayList;
        synchronized (adStore) {
            arrayList = adStore.computeIfAbsent;
        }
        if (arrayList != null) {
            arrayList.clear();
        }
        this.manager.computeIfAbsent = null;
        this.manager.removeIf = null;
    }
}
