/*
 * Runs as a SafeTask that, when executed, flushes the MainHandlerRegistry held by its owner
 * listener.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class ActionTask
extends SafeTask
{
	public final ActivityLifecycleListener2 owner;

	public ActionTask(ActivityLifecycleListener2 tracker)
	{
		this.owner = tracker;
	}

	@Override
	public final void execute()
	{
		MainHandlerRegistry.flush(this.owner.owner);
	}
}
