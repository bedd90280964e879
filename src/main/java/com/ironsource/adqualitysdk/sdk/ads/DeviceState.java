package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Mutable container for device and user state.
 */
public final class DeviceState {
    public String deviceId = "";
    public String userId = StringFog.decrypt("", "");
    public String oaid = "";
    public boolean enabled = true;
    public String sessionId = "";
    public boolean debugMode = false;
    public final ConcurrentHashMap<String, Object> extras = new ConcurrentHashMap<>();
    public boolean trackingEnabled = false;
    public String lastError = "";
    public ISAdQualityDeviceIdType deviceIdType = null;

    public final synchronized String getUserId() {
        return this.userId;
    }

    public final synchronized void setUserId(String str) {
        this.userId = str;
    }
}
