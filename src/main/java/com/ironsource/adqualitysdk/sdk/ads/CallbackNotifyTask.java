package com.ironsource.adqualitysdk.sdk.ads;

import android.os.Handler;

import java.util.HashMap;

public final class CallbackNotifyTask
extends RunnableTask
{
	public final RequestParams params;

	public CallbackNotifyTask(RequestParams params)
	{
		this.params = params;
	}

	@Override
	public final void execute()
	{
		HandlerTimer timer = this.params.timer;
		if (timer != null)
		{
			Handler handler = timer.handler;
			if (handler != null) {
				handler.removeCallbacksAndMessages(null);
			}
			timer.handler = null;
			this.params.timer = null;
		}
		HashMap map = this.params.states;
		if (map != null) {
			map.clear();
		}
	}
}
