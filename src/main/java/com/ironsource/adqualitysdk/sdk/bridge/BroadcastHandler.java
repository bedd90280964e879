/*
 * Relays each received broadcast to a Listener. The stored argument list, this receiver, the
 * context and the intent are combined through ListenerBridge, and the result goes to
 * listener.onEvent with the scope and bridge. With async set, the call happens inside onReceive.
 * Otherwise a ReceiverTask is queued on Executor and makes the same call through the static
 * helper.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class BroadcastHandler
        extends BroadcastReceiver {

    private ListenerBridge bridge;
    private boolean async;
    final Listener listener;
    final Scope scope;
    final JsBridge jsBridge;
    final List args;

    BroadcastHandler(ListenerBridge parent, boolean async, Listener listener, Scope scope, JsBridge bridge, List arguments) {
        this.bridge = parent;
        this.async = async;
        this.listener = listener;
        this.scope = scope;
        this.jsBridge = bridge;
        this.args = arguments;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only a true flag calls the listener on the broadcast thread; false defers the identical
        // call.
        if (async) {
            listener.onEvent(scope, jsBridge, ListenerBridge.access$11800(args, new Object[]{this, context, intent}));
            return;
        }
        Executor.execute(new ReceiverTask(this, context, intent));
    }

    /**
     * Lets ReceiverTask repeat the inline call using fields read from the handler, passing the
     * handler as the first extra element just as onReceive does.
     */
    static void access$11800(BroadcastHandler handler, Listener listener, Scope scope, JsBridge jsBridge, List args, Context context, Intent intent) {
        listener.onEvent(scope, jsBridge, ListenerBridge.access$11800(args, new Object[]{handler, context, intent}));
    }

}
