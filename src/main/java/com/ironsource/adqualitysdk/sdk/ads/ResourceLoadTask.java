/*
 * First step of a cache lookup: reads the entry for the key from CacheHolder on this thread and
 * passes the result to an EmptyCheckTask, along with this task for its controller.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class ResourceLoadTask extends SafeTask
{
    public final TaskHolder controller;
    public final CacheHolder logger;
    public final String key;

    public ResourceLoadTask( CacheHolder logger, String value, TaskHolder controller )
    {
        this.logger = logger;
        key = value;
        this.controller = controller;
    }

    @Override
    public final void execute()
    {
        TaskExecutor.submit( new EmptyCheckTask( this, this.logger.get( key ) ) );
    }
}
