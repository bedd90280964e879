/*
 * Runnable task that later sends a message through the owning dispatcher's bridge, with the
 * captured activity as the only argument and both dispatch flags off.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class DeferredActivityTask extends Task2 {
	private ActivityDispatcher outer;
	private String message;
	private Activity activity;
	
	DeferredActivityTask(ActivityDispatcher o, String s, Activity a) {
		outer = o;
		message = s;
		activity = a;
	}
	
	@Override
	public final void run() {
		JsBridge.dispatchMessage(outer.owner, message, false, false, Collections.singletonList(activity));
	}
}
