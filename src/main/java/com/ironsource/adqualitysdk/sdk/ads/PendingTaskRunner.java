/*
 * Drains the TrackingRequester's pending queue. It copies and clears the queue inside a
 * synchronized block, then runs each queued Runnable outside it, so one that queues more work adds
 * to a fresh list for a later drain.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

public final class PendingTaskRunner
        implements Action
{
    public final TrackingRequester owner;

    public PendingTaskRunner( TrackingRequester scheduler )
    {
        owner = scheduler;
    }

    @Override
    public final void execute()
    {
        final ArrayList<Runnable> pending;
        // The lock is on this runner object, not on the owner or its list.
        synchronized( this )
        {
            pending = new ArrayList<>( owner.pendingRequests );
            owner.pendingRequests.clear();
        }

        for( final Runnable remaining : pending )
        {
            // An exception from one Runnable ends the loop, and the rest of the copied items are
            // not run.
            remaining.run();
        }
    }
}
