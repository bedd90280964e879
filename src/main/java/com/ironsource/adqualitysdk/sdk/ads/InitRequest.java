/*
 * buildRequest makes a new JSONObject on each call. It holds the context's package name, the SDK
 * version, the device state's current user and session ids, the lastLoadTime fixed at
 * construction, and the caller's connected flag.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The config request's body: the app, the device's user and session, the last load and the connection.
 */
public final class InitRequest {
    public final Context context;
    public final DeviceState deviceState;
    public final long lastLoadTime;

    public InitRequest(Context context, DeviceState deviceState, long lastLoadTime) {
        this.context = context;
        this.deviceState = deviceState;
        this.lastLoadTime = lastLoadTime;
    }

    public final JSONObject buildRequest(boolean connected) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(SdkConstants.keyPackage, context.getPackageName());
        json.put(SdkConstants.keySdkVersion, IronSourceAdQuality.getSDKVersion());
        // The user id and session id are read at build time, not at construction, so a user id
        // changed in between is the one sent.
        json.put(SdkConstants.keyUserId, deviceState.getUserId());
        json.put(SdkConstants.keySessionId, deviceState.sessionId);
        json.put(SdkConstants.keyTimestamp, lastLoadTime);
        json.put(SdkConstants.keyConnection, connected);
        return json;
    }
}
