/*
 * Task that keeps a message and its argument list and, when run, passes both back to the list
 * dispatcher that created it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DeferredListTask extends Task2 {
	private ListDispatcher outer;
	private String message;
	private List arguments;
	
	DeferredListTask(ListDispatcher o, String s, List list) {
		outer = o;
		message = s;
		arguments = list;
	}

	@Override
	public final void run() {
		ListDispatcher.dispatchList(outer, message, arguments);
	}
}
