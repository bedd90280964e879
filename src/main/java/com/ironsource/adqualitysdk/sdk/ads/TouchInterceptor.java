/*
 * Touch listener that forwards each touch to the action dispatcher. It packs itself, the target,
 * the view and the motion event as handler arguments, then merges them with the stored interceptor
 * list through BridgeFunctions.mergeArgs.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public final class TouchInterceptor implements TouchListener {
    public final ActionDispatcher dispatcher;
    public final List interceptors;
    public final EventLogger request;
    public final BridgeFunctions chain;
    public final ActivityTracker2 context;

    public TouchInterceptor(BridgeFunctions bridgeFunctions, ActionDispatcher actionDispatcher,
                            EventLogger eventLogger, ActivityTracker2 activityTracker,
                            List list) {
        this.chain = bridgeFunctions;
        this.dispatcher = actionDispatcher;
        this.request = eventLogger;
        this.context = activityTracker;
        this.interceptors = list;
    }

    @Override
    public final boolean handleTouch(TouchTarget touchTarget, View view, MotionEvent motionEvent) {
        ActionDispatcher actionDispatcher = this.dispatcher;
        EventLogger eventLogger = this.request;
        BridgeFunctions bridgeFunctions = this.chain;
        List interceptorList = this.interceptors;
        Object[] handlerArgs = new Object[]{this, touchTarget, view, motionEvent};
        // The dispatcher receives the logger, its config and the activity tracker along with the
        // merged arguments; the returned boolean tells the caller whether the result marked the
        // touch as consumed.
        return actionDispatcher.dispatch(eventLogger, eventLogger.config, this.context,
                BridgeFunctions.mergeArgs(bridgeFunctions, interceptorList, handlerArgs)).isConsumed();
    }
}
