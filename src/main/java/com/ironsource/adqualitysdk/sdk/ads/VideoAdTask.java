/*
 * SafeTask that acts only when the owner's RevenueReporter is marked reported. It then tracks one
 * fixed StringFog event, with an empty argument list, on the reporter's AdStore and clears the
 * flag.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class VideoAdTask
extends SafeTask
{
	public final ActivityDestroyListener owner;

	public VideoAdTask(ActivityDestroyListener lis7)
	{
		this.owner = lis7;
	}

	@Override
	public final void execute()
	{
		RevenueReporter publisher = this.owner.reporter;

		if (publisher.reported) {
			AdStore adqmanager8 = publisher.context;

			String event8 = StringFog.decrypt("", "");
			adqmanager8.getClass();
			adqmanager8.trackEvent(event8, new ArrayList());

			// Clearing the flag after tracking means a second run sends nothing until the flag is
			// set again.
			this.owner.reporter.reported = false;
		}
	}
}
