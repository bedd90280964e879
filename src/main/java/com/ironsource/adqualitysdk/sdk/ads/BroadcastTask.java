/*
 * Handles one received broadcast Intent as a background task and picks the follow-up work. An
 * Intent whose action differs from the expected one is ignored. Otherwise a set boolean extra
 * submits a ReportTask. When the extra is absent, the receiver's network check submits a
 * ReadyNotifierTask if a network is available and a FailureTask if not. Any exception on the way,
 * including one from a null action, is logged and not rethrown.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.content.Intent;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class BroadcastTask extends SafeTask
{
    public final NetworkChangeReceiver monitor;
    public final Intent intent;
    public final Context context;

    public BroadcastTask(NetworkChangeReceiver monitor, Intent intent, Context context )
    {
        this.monitor = monitor;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final void execute()
    {
        try
        {
            // A null action makes equals throw NullPointerException, which the catch below logs.
            if( !intent.getAction().equals( StringFog.decrypt( "", "" ) ) )
            {
                return;
            }
            Log2.log( NetworkChangeReceiver.TAG, StringFog.decrypt( "", "" ) );
            // A missing extra counts as false, so only an explicit true takes this branch.
            if( intent.getBooleanExtra( StringFog.decrypt( "", "" ), false ) )
            {
                Log2.log( NetworkChangeReceiver.TAG, StringFog.decrypt( "", "" ) );
                TaskExecutor.submit( new ReportTask( this ) );
                return;
            }
            // The check runs on this task's thread, and its result decides the value that the next
            // task stores in the receiver.
            if( NetworkChangeReceiver.isNetworkAvailable( monitor, context ) )
            {
                TaskExecutor.submit( new ReadyNotifierTask( this ) );
                return;
            }
            TaskExecutor.submit( new FailureTask( this ) );
        }
        catch( final Exception e )
        {
            // Logged with the receiver's tag; the final false is passed straight to ErrorLogger.
            ErrorLogger.log( NetworkChangeReceiver.TAG, StringFog.decrypt( "", "" ), e, false );
        }
    }
}
