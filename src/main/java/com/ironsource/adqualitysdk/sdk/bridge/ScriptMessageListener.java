/*
 * Dispatches each message at once with the third flag set, then posts two deferred copies whose
 * keepAlive value matches the postTask flag each is posted with.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ScriptMessageListener implements CallContext {
	final JsBridge owner;
	
	ScriptMessageListener(JsBridge bridge) {
		owner = bridge;
	}
	
	@Override
	public final void onMessage(String message, List<Object> args) {
		JsBridge.dispatchMessage(owner, message, true, false, args);
		JsBridge.postTask(owner, new DeferredMessageTask(this, message, false, args), false);
		JsBridge.postTask(owner, new DeferredMessageTask(this, message, true, args), true);
	}
}
