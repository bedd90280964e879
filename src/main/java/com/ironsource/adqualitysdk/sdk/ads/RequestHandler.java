/*
 * Single-method contract for handling a named request with its arguments, context and logger.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

public interface RequestHandler {
    Object handle(AdEventManager adEventManager, String str, ArrayList arrayList, InvocationContext callContext, EventLogger environment);
}
