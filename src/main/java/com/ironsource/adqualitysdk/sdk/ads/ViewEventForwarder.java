/*
 * ViewEventListener that does not handle events inline. Each onEvent wraps this forwarder, the
 * event and the view in a ViewClickTask and submits it to TaskExecutor.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;

public final class ViewEventForwarder
		implements ViewEventListener
{
	public final ViewEventListener delegate;

	public ViewEventForwarder(ViewEventListener viewEventListener)
	{
		this.delegate = viewEventListener;
	}

	@Override
	public final void onEvent(ViewEvent id, View payload)
	{
		ViewClickTask task = new ViewClickTask(this, id, payload);
		TaskExecutor.submit(task);
	}
}
