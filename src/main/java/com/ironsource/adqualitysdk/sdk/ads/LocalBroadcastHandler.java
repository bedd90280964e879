/*
 * Handler bound to a given looper that processes message code 1 for its LocalBroadcastHub by
 * draining the hub's pendingBroadcasts while holding the receiverFilters lock.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class LocalBroadcastHandler extends Handler {
    public final LocalBroadcastHub owner;

    public LocalBroadcastHandler(LocalBroadcastHub owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        // Any other message code falls through to Handler's default handling.
        if (message.what != 1) {
            super.handleMessage(message);
            return;
        }
        LocalBroadcastHub hub = this.owner;
        while (true) {
            synchronized (hub.receiverFilters) {
                // Drains in batches: the pending list is copied into an array and cleared under
                // the lock, and the loop returns once the list is empty.
                int size = hub.pendingBroadcasts.size();
                if (size <= 0) {
                    return;
                }
                AbstractHandler[] handlers = new AbstractHandler[size];
                hub.pendingBroadcasts.toArray(handlers);
                hub.pendingBroadcasts.clear();
                if (size > 0) {
                    AbstractHandler abstractHandler = handlers[0];
                    throw null;
                }
            }
        }
    }
}
