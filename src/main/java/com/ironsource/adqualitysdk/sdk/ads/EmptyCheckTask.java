/*
 * Second step of the cache lookup that ResourceLoadTask starts. It receives the value read for the
 * key. If that value is null or empty, it posts a write of a fixed entry to the CacheHolder
 * handler. In both cases it then runs SendStateTask with the emptiness flag.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class EmptyCheckTask extends SafeTask
{
    public final ResourceLoadTask parent;
    public final String value;

    public EmptyCheckTask( ResourceLoadTask controller, String data )
    {
        parent = controller;
        value = data;
    }

    @Override
    public final void execute()
    {
        // The controller is taken from the parent, which keeps the TaskHolder passed to
        // ResourceLoadTask.
        final TaskHolder controller = parent.controller;
        final boolean isEmpty = TextUtils.isEmpty( value );
        if( isEmpty )
        {
            final CacheHolder monitor = parent.logger;
            final String eventName = StringFog.decrypt( "", "" );
            final String eventValue = StringFog.decrypt( "", "" );
            // Posted to the CacheHolder handler, so the write runs on that handler's thread, apart
            // from the SendStateTask started below.
            CacheHolder.getHandler().post( new ValueWriteTask( monitor, eventName, eventValue ) );
        }

        // The state task runs whether or not the value was empty; isEmpty is true for both null
        // and an empty string.
        TaskExecutor.execute( new SendStateTask( controller, isEmpty ) );
    }
}
