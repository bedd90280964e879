package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.content.Intent;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class BroadcastTask extends RunnableTask
{
    public final ConnectivityMonitor monitor;
    public final Intent intent;
    public final Context context;

    public BroadcastTask(ConnectivityMonitor monitor, Intent intent, Context context )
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
            if( !intent.getAction().equals( StringFog.decrypt( "", "" ) ) )
            {
                return;
            }
            Logger2.log( ConnectivityMonitor.TAG, StringFog.decrypt( "", "" ) );
            if( intent.getBooleanExtra( StringFog.decrypt( "", "" ), false ) )
            {
                Logger2.log( ConnectivityMonitor.TAG, StringFog.decrypt( "", "" ) );
                TaskExecutor.submit( new StopTrackingTask( this ) );
                return;
            }
            if( ConnectivityMonitor.isNetworkAvailable( monitor, context ) )
            {
                TaskExecutor.submit( new ReadyNotifierTask( this ) );
                return;
            }
            TaskExecutor.submit( new FailureTask( this ) );
        }
        catch( final Exception e )
        {
            ErrorLogger.log( ConnectivityMonitor.TAG, StringFog.decrypt( "", "" ), e, false );
        }
    }
}
