/*
 * Forwards a view's attach and detach events to one of two ActionDispatchers, passing the
 * configured arguments followed by this listener and the view. The async flag chooses whether the
 * dispatcher runs inline on the callback thread or is posted as a ViewActionTask, and any failure
 * is logged rather than thrown.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final BridgeFunctions owner;
    public final ActionDispatcher attachHandler;
    public final ActionDispatcher detachHandler;
    public final List args;
    public final boolean async;
    public final EventLogger request;
    public final ActivityTracker2 adapter;

    public ViewAttachListener(BridgeFunctions bridgeFunctions, ActionDispatcher actionDispatcher, ActionDispatcher actionDispatcher2, List list, boolean z, EventLogger eventLogger, ActivityTracker2 activityTracker2) {
        this.owner = bridgeFunctions;
        this.attachHandler = actionDispatcher;
        this.detachHandler = actionDispatcher2;
        this.args = list;
        this.async = z;
        this.request = eventLogger;
        this.adapter = activityTracker2;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        handleViewEvent(this.attachHandler, view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        handleViewEvent(this.detachHandler, view);
    }

    /**
     * Both window events share this path and differ only in which dispatcher is passed.
     */
    public final void handleViewEvent(ActionDispatcher actionDispatcher, View view) {
        try {
            // The listener and the view are merged in after the stored args, so dispatched actions
            // receive both.
            ArrayList arrayList = BridgeFunctions.mergeArgs(this.owner, this.args, new Object[]{this, view});
            // When async is true, the dispatch happens directly on the calling thread; only the
            // false case is posted to TaskExecutor.
            if (this.async) {
                EventLogger eventLogger = this.request;
                actionDispatcher.dispatch(eventLogger, eventLogger.target, this.adapter, arrayList);
                return;
            }
            TaskExecutor.post(new ViewActionTask(this, actionDispatcher, arrayList));
        } catch (Throwable th) {
            // The error is logged under the adapter's session key and tagged with the dispatcher's
            // name; it is swallowed so the view callback never throws.
            ErrorLogger.log(this.adapter.getSessionKey(), StringFog.decrypt("", "") + actionDispatcher.name, th, false);
        }
    }
}
