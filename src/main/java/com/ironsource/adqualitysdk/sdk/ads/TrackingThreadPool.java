/*
 * Thread pool that copies the sizing, keep-alive time and queue of an existing executor. It
 * reports each command to the owning ApsAdHelper before running it, and supplies itself as its
 * value.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TrackingThreadPool extends ThreadPoolExecutor implements ValueProvider {

    public final ApsAdHelper owner;
    public final InvocationContext tracker;

    public TrackingThreadPool(ApsAdHelper owner, ThreadPoolExecutor vendorOption, InvocationContext tracker) {
        // Keep-alive is read in milliseconds and passed back in the same unit. The queue object
        // itself is passed, so both pools share one queue instance.
        super(vendorOption.getCorePoolSize(), vendorOption.getMaximumPoolSize(), vendorOption.getKeepAliveTime(TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS, vendorOption.getQueue());
        this.owner = owner;
        this.tracker = tracker;
    }

    @Override
    public final void execute(Runnable command) {
        final String name = StringFog.decrypt("" +
                "", "" +
                "");
        // trackTask runs before super.execute, so tracking sees each command before it is queued
        // or started.
        owner.trackTask(this, tracker, name, command);
        super.execute(command);
    }

    @Override
    public final Object get() {
        return this;
    }
}
