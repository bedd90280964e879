/*
 * A single-method callback that NotifyListenersTask calls with each JSON event it delivers.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import org.json.JSONObject;

public interface SessionListener {
    void onEvent(JSONObject event);
}
