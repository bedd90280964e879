/*
 * When executed, takes a snapshot of the child views that ViewListenerReflector reads by
 * reflection. It passes them, with this task, to a new ViewTrackingTask and submits that task to
 * TaskExecutor.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

public final class CallbackTask2 implements Task {

    public final AdListenerRegistry listener;

    public CallbackTask2(AdListenerRegistry listener) {
        this.listener = listener;
    }

    @Override public final void execute() {
        ArrayList views = ViewListenerReflector.getChildViews();
        ViewTrackingTask task = new ViewTrackingTask(this, views);
        TaskExecutor.submit(task);
    }
}
