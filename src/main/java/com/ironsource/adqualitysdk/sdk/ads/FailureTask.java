/*
 * Marks the shared NetworkChangeReceiver as disconnected and then asks it to notify its listeners;
 * the flag is set before the notification is made.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class FailureTask extends SafeTask
{
    public final BroadcastTask parent;

    public FailureTask( BroadcastTask receiver )
    {
        parent = receiver;
    }

    @Override
    public final void execute()
    {
        NetworkChangeReceiver.setConnected( parent.monitor, false );
        parent.monitor.notifyListeners();
    }
}
