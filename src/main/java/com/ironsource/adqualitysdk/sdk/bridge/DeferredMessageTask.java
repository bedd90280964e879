/*
 * Queued task that later replays a script message through the listener's bridge, forwarding the
 * stored keepAlive value and the original arguments, with the third flag always false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DeferredMessageTask extends QueuedTask {
	private ScriptMessageListener outer;
	private String message;
	private boolean keepAlive;
	private List arguments;
	
	DeferredMessageTask(ScriptMessageListener o, String s, boolean z, List list) {
		outer = o;
		message = s;
		keepAlive = z;
		arguments = list;
	}

	@Override
	public final void run() {
		JsBridge.dispatchMessage(outer.owner, message, false, keepAlive, arguments);
	}
}
