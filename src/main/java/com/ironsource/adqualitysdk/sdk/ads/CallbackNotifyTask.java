/*
 * Tears down a request's session timer and state map when run as a SafeTask: pending main-thread
 * work is dropped, the timer is detached from both itself and the params, and stored states are
 * cleared.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.os.Handler;

import java.util.HashMap;

public final class CallbackNotifyTask
extends SafeTask
{
	public final RequestParams params;

	public CallbackNotifyTask(RequestParams params)
	{
		this.params = params;
	}

	@Override
	public final void execute()
	{
		SessionReporter timer = this.params.timer;
		if (timer != null)
		{
			Handler handler = timer.mainHandler;
			if (handler != null) {
				// A null token removes every pending callback and message posted to this handler.
				handler.removeCallbacksAndMessages(null);
			}
			timer.mainHandler = null;
			this.params.timer = null;
		}
		HashMap map = this.params.states;
		if (map != null) {
			map.clear();
		}
	}
}
