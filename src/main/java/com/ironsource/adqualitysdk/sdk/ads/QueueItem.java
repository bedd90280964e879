package com.ironsource.adqualitysdk.sdk.ads;

public final class QueueItem implements Listener
{
    public final ObserverHost parent;
    public final AdRequest2 request;
    public final ResultCallback callback;

    public QueueItem( ObserverHost tracker, AdRequest2 request, ResultCallback callback )
    {
        parent = tracker;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        final ConnectivityMonitor monitor = QueueItem.this.parent.tracker.listener.monitor;
        synchronized( monitor )
        {
            monitor.listeners.remove( QueueItem.this );
        }

        parent.tracker.fetchAsync( request, callback );
    }
}
