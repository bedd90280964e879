/*
 * Queued work item that replays a BroadcastHandler's listener call for one context and intent,
 * reading listener, scope, bridge and arguments from the handler when it runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

final class ReceiverTask
        extends BaseTask {

    private BroadcastHandler parent;
    private Context context;
    private Intent intent;

    ReceiverTask(BroadcastHandler listener, Context context, Intent intent) {
        this.parent = listener;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void run() {
        BroadcastHandler handler = parent;
        BroadcastHandler.access$11800(handler, handler.listener, parent.scope, parent.jsBridge, parent.args, context, intent);
    }

}
