/*
 * Walks the weakly held views of an ad listener registry. For each view that is still reachable,
 * it hands a ViewAttachTask to TaskExecutor, which lets the shared listener know the view is
 * attached.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class ViewVisibilityTask extends SafeTask {

    public final AdListenerRegistry adViews;
    public final Listener2 listener;

    public ViewVisibilityTask(AdListenerRegistry adViews, Listener2 listener) {
        this.adViews = adViews;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        Iterator iterator = this.adViews.entries.iterator();

        while (iterator.hasNext()) {
            WeakReference weakRef = (WeakReference) iterator.next();
            View view = (View) weakRef.get();

            // A cleared WeakReference returns null once its view has been collected; such entries
            // are skipped but stay in the collection.
            if (view != null) {
                TaskExecutor.execute(new ViewAttachTask(this, view));
            }
        }

    }
}
