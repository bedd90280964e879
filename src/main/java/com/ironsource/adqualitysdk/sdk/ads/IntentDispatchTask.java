/*
 * Deferred work that forwards a received broadcast. When run, execute passes the owning
 * BroadcastHandler's dispatcher its request, that request's key, the handler's ad, and an argument
 * array. BridgeFunctions.mergeArgs builds that array from the handler's engine and interceptors
 * plus the handler, context and intent.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.content.Intent;

public final class IntentDispatchTask extends SafeTask
{
    public final Context context;
    public final Intent intent;
    public final BroadcastHandler task;
    
    public IntentDispatchTask(final BroadcastHandler task, final Context context, final Intent intent) {
        this.task = task;
        this.context = context;
        this.intent = intent;
    }
    
    @Override
    public final void execute() {
        final SdkHelper dispatcher = this.task.dispatcher;
        final EventLogger request = this.task.request;
        // The handler itself is the first extra argument, ahead of the context and the intent.
        dispatcher.dispatch(request, request.key, this.task.ad, BridgeFunctions.mergeArgs(this.task.engine, this.task.interceptors, new Object[] { this.task, this.context, this.intent }));
    }
}
