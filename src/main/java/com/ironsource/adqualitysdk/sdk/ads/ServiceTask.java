/*
 * SafeTask that, when run, hands a FrameLoopStopTask for the owner's MainHandlerRegistry to
 * TaskExecutor instead of doing the work inline.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class ServiceTask
extends SafeTask
{
	public final ActivityLifecycleListener2 owner;

	public ServiceTask(ActivityLifecycleListener2 tracker2)
	{
		this.owner = tracker2;
	}

	@Override
	public final void execute()
	{
		MainHandlerRegistry registry = this.owner.owner;
		TaskExecutor.submit(new FrameLoopStopTask(registry));
	}
}
