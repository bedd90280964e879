/*
 * Reconciles a listener's list of weakly held views with a new list of views. Each view not
 * already present by identity is added as a WeakReference, and a ViewListenerNotifyTask is
 * submitted for it. Each view that ViewUtils.findExisting returns gets a ViewListenersNotifier
 * task.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ViewTrackingTask extends SafeTask {
    public final CallbackTask2 adapter;
    public final ArrayList views;

    public ViewTrackingTask(CallbackTask2 adapter, ArrayList views) {
        super();
        this.adapter = adapter;
        this.views = views;
    }

    @Override
    public final void execute() {
        // Computed before the loop adds entries, so findExisting sees the list as it was on entry.
        ArrayList removedViews = ViewUtils.findExisting(adapter.listener.entries, views);

        outer:
        for (View view : (ArrayList<View>)views) {
            for (WeakReference<View> viewRef : (ArrayList<WeakReference<View>>)adapter.listener.entries) {
                // Comparison is by identity. Cleared references return null and match no view, and
                // a view listed twice is added only once because its first addition matches on the
                // second pass.
                if (viewRef.get() == view) continue outer;
            }

            adapter.listener.entries.add(new WeakReference<>(view));
            TaskExecutor.submit(new ViewListenerNotifyTask(this, view));
        }

        for (int i = 0; i < removedViews.size(); i++) {
            View view = (View) removedViews.get(i);
            TaskExecutor.submit(new ViewListenersNotifier(this, view));
        }
    }

}
