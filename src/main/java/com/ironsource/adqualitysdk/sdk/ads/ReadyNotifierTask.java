/*
 * Marks the shared NetworkChangeReceiver as connected, then runs every listener registered at that
 * moment, working on a snapshot of the set taken under the receiver's lock.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.HashSet;

public final class ReadyNotifierTask extends SafeTask
{
    public final BroadcastTask manager;

    public ReadyNotifierTask( BroadcastTask receiver )
    {
        manager = receiver;
    }

    @Override
    public final void execute()
    {
        NetworkChangeReceiver.setConnected( manager.monitor, true );
        final NetworkChangeReceiver monitor = manager.monitor;
        final HashSet<Listener> listeners;
        synchronized( monitor )
        {
            // The copy lets listeners such as QueueItem remove themselves from the live set during
            // the loop without a ConcurrentModificationException.
            listeners = new HashSet<>( monitor.listeners );
        }

        for( final Listener listener : listeners )
        {
            listener.run();
        }
    }
}
