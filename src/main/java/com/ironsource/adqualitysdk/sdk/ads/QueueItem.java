/*
 * Listener that retries one deferred fetch. When run, it removes itself from the
 * NetworkChangeReceiver's listener set under that receiver's lock, then calls fetchAsync with its
 * stored request and callback, so one registration fires at most once.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class QueueItem implements Listener
{
    public final FetchTask parent;
    public final BaseRequest request;
    public final ResultCallback callback;

    public QueueItem( FetchTask tracker, BaseRequest request, ResultCallback callback )
    {
        parent = tracker;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        final NetworkChangeReceiver monitor = QueueItem.this.parent.tracker.listener.tracker;
        synchronized( monitor )
        {
            // ReadyNotifierTask loops over a copy of this set, so removing it here during that
            // loop is allowed.
            monitor.listeners.remove( QueueItem.this );
        }

        parent.tracker.fetchAsync( request, callback );
    }
}
