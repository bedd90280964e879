/*
 * Gathers device metrics into JSON for the SDK: screen size, received-traffic rate, memory figures
 * and wifi link state. It also keeps a shared object that can be merged into a caller's JSON.
 * Screen size lives in a lazily created default object seeded with -1, which updateScreenSize
 * overwrites once positive dimensions are known. Wifi details are cached in static volatile fields
 * and reused until a lifetime read from the SDK configuration runs out. The screen, traffic and
 * memory methods catch any throwable and log it, so a failing system service leaves the JSON
 * partly filled instead of throwing.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.TrafficStats;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DeviceInfoCollector {
    /**
     * Log tag passed to every Log2 call in this class.
     */
    public static final String TAG = StringFog.decrypt("", "");
    public static final String rxSpeedKey = StringFog.decrypt("", "");
    public static final String rxBytesKey = StringFog.decrypt("", "");
    public static final String availMemKey = StringFog.decrypt("", "");
    public static final String thresholdKey = StringFog.decrypt("", "");
    public static final String lowMemoryKey = StringFog.decrypt("", "");
    public static final String totalMemKey = StringFog.decrypt("", "");
    public static final String widthKey = StringFog.decrypt("", "");
    public static final String heightKey = StringFog.decrypt("", "");
    public static final String keyAlpha = StringFog.decrypt("", "");
    public static final String supplicantStateKey = StringFog.decrypt("", "");
    public static final String rssiKey = StringFog.decrypt("", "");
    public static final String linkSpeedKey = StringFog.decrypt("", "");
    public static final String timestampKey = StringFog.decrypt("", "");
    public static final String keyBeta = StringFog.decrypt("", "");
    public static final String keyGamma = StringFog.decrypt("", "");
    public static final String keyDelta = StringFog.decrypt("", "");
    public static final String keyEpsilon = StringFog.decrypt("", "");
    public static final String keyZeta = StringFog.decrypt("", "");
    public static final String keyEta = StringFog.decrypt("", "");
    public static final String keyTheta = StringFog.decrypt("", "");
    public static final String keyIota = StringFog.decrypt("", "");
    public static final String keyKappa = StringFog.decrypt("", "");
    public static final String keyLambda = StringFog.decrypt("", "");
    public static final String keyMu = StringFog.decrypt("", "");
    public static final String keyNu = StringFog.decrypt("", "");
    public static final String KEY_BATTERY_STATE = StringFog.decrypt("", "");
    public static final String KEY_BATTERY_PERCENT = StringFog.decrypt("", "");
    /**
     * Object handed to mergeSharedInfo callers; its reference is read under the class lock.
     */
    public static JSONObject sharedInfo;
    /**
     * elapsedRealtime of the last wifi query, compared against the configured cache lifetime;
     * volatile so a refresh on one thread is seen by others.
     */
    public static volatile long lastWifiCheckTime = 0;
    /**
     * Last wifi snapshot; callers receive it through JsonUtils.copyJsonObject rather than the
     * reference itself.
     */
    public static volatile JSONObject cachedWifiInfo;
    /**
     * Created on first use by getDefaultInfo; holds screen width and height, both -1 until a valid
     * size is stored.
     */
    public static JSONObject defaultInfo = null;

    /**
     * Synchronized on the class, the same lock getDefaultInfo uses, so a size lookup and the lazy
     * creation cannot interleave. A null context is ignored.
     */
    public static synchronized void updateScreenSize(Context context) {
        if (context == null) {
            return;
        }
        try {
            String owner = StringFog.decrypt("", "");
            WindowManager windowManager = (WindowManager) context.getSystemService(owner);
            // Window metrics exist only from API 30 (R). On older devices, or without a
            // WindowManager, the code goes straight to the resource display metrics.
            if (windowManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    WindowMetrics currentWindowMetrics = windowManager.getCurrentWindowMetrics();
                    Rect bounds = currentWindowMetrics.getBounds();
                    if (bounds != null) {
                        setScreenSize(bounds.height(), bounds.width());
                        // Returning here skips the fallback, so display metrics are used only when
                        // the bounds are null or reading them threw.
                        return;
                    }
                } catch (Throwable e) {
                    Log2.log(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
                }
            }
            // Falls back to the display metrics of the resources
            Resources resources = context.getResources();
            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null) {
                    setScreenSize(displayMetrics.heightPixels, displayMetrics.widthPixels);
                }
            }
        } catch (Throwable e2) {
            Log2.log(TAG, TAG, StringFog.decrypt("", ""), e2, null, false);
        }
    }

    /**
     * Takes height first and width second: setScreenSize(2400, 1080) stores width 1080 and height
     * 2400. A zero or negative dimension changes nothing, so the -1 placeholders stay until a
     * valid size arrives.
     */
    public static void setScreenSize(int i, int i2) {
        if (i <= 0 || i2 <= 0) {
            return;
        }
        try {
            JSONObject defaultInfo = getDefaultInfo();
            defaultInfo.put(widthKey, i2);
            defaultInfo.put(heightKey, i);
        } catch (Throwable e) {
            Log2.log(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
        }
    }

    /**
     * Adds the received-traffic rate and the total received byte count to the given object; a
     * failure is logged and leaves the object unchanged.
     */
    public static void updateViewabilityMetrics(JSONObject jSONObject) {
        try {
            long totalRxBytes = TrafficStats.getTotalRxBytes();
            long currentTimeMillis = System.currentTimeMillis();
            long endTimeMillis = System.currentTimeMillis();
            // TrafficStats returns -1 when the counter is unsupported, and then neither key is
            // written.
            if (totalRxBytes != -1) {
                long currentRxBytes = TrafficStats.getTotalRxBytes();
                // Rate in bytes per second is 1000 divided by the elapsed milliseconds, times the
                // bytes received in between; for example, 50,000 bytes over 200 ms gives 1000 /
                // 200 * 50000 = 250,000.
                int rxSpeed = Math.round(1000.0f / (endTimeMillis - currentTimeMillis) * (currentRxBytes - totalRxBytes));
                jSONObject.put(rxSpeedKey, rxSpeed);
                jSONObject.put(rxBytesKey, currentRxBytes);
            }
        } catch (Throwable e) {
            Log2.log(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
        }
    }

    /**
     * Always hands back the same instance after the first call, so sizes stored through
     * setScreenSize are seen by everyone holding it.
     */
    public static synchronized JSONObject getDefaultInfo() {
        synchronized (DeviceInfoCollector.class) {
            JSONObject jSONObject = defaultInfo;
            if (jSONObject != null) {
                return jSONObject;
            }
            defaultInfo = new JSONObject();
            try {
                defaultInfo.put(widthKey, -1);
                defaultInfo.put(heightKey, -1);
            } catch (JSONException unused) {
            }
            return defaultInfo;
        }
    }

    /**
     * Looks up the size through the activity's application context; a null activity is ignored.
     */
    public static synchronized void updateScreenSizeFromActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        updateScreenSize(activity.getApplicationContext());
    }

    /**
     * Queries WifiManager afresh when nothing is cached yet or the cache is at least as old as the
     * configured lifetime, then stores the result and its query time.
     */
    public static JSONObject getWifiInfo(Context context) throws JSONException {
        // Reuses the cached wifi info while it is younger than the configured time
        if (cachedWifiInfo != null) {
            SdkManagerImpl sdkManagerImpl = (SdkManagerImpl) SdkConfig.getInstance();
            JSONObject config;
            // The config reference is read under the manager's own lock.
            synchronized (sdkManagerImpl) {
                config = sdkManagerImpl.json;
            }
            // The lifetime is in milliseconds, clamped to at least 0; a missing config gives 0,
            // which forces a refresh on every call. With 5000 and a query 3000 ms ago, the cached
            // snapshot is used.
            int max = config == null ? 0 : Math.max(0, config.optInt(sdkManagerImpl.entryKey, 0));
            if (SystemClock.elapsedRealtime() - lastWifiCheckTime < max) {
                return JsonUtils.copyJsonObject(cachedWifiInfo, false);
            }
        }
        WifiInfo connectionInfo = ((WifiManager) context.getSystemService(StringFog.decrypt("", ""))).getConnectionInfo();
        JSONObject jSONObject2 = new JSONObject();
        // The stored timestamp is wall-clock time, while cache age is measured with
        // elapsedRealtime, which is unaffected by clock changes.
        jSONObject2.put(timestampKey, System.currentTimeMillis());
        if (connectionInfo != null) {
            jSONObject2.put(supplicantStateKey, connectionInfo.getSupplicantState());
            // Signal strength and link speed are recorded only when the supplicant state is
            // COMPLETED; otherwise just the state and timestamp appear.
            if (connectionInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                jSONObject2.put(rssiKey, connectionInfo.getRssi());
                jSONObject2.put(linkSpeedKey, connectionInfo.getLinkSpeed());
            }
        }
        // Cache and time are written without a lock, so concurrent callers may each query
        // WifiManager, and the last write wins.
        cachedWifiInfo = jSONObject2;
        lastWifiCheckTime = SystemClock.elapsedRealtime();
        return JsonUtils.copyJsonObject(cachedWifiInfo, false);
    }

    /**
     * Writes available memory, low-memory threshold and total memory in MiB by dividing bytes by
     * 1048576, so 3,221,225,472 bytes becomes 3072. A failure is logged as a warning and keeps any
     * keys already written.
     */
    public static void updateMemoryInfo(Context context, JSONObject jSONObject) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringFog.decrypt("", ""));
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            jSONObject.put(availMemKey, memoryInfo.availMem / 1048576);
            jSONObject.put(thresholdKey, memoryInfo.threshold / 1048576);
            // The low-memory flag is added only when true, so a missing key means false.
            if (memoryInfo.lowMemory) {
                jSONObject.put(lowMemoryKey, memoryInfo.lowMemory);
            }
            jSONObject.put(totalMemKey, memoryInfo.totalMem / 1048576);
        } catch (Throwable runnable) {
            Log2.warn(TAG, StringFog.decrypt("", "") + runnable.getLocalizedMessage());
        }
    }

    /**
     * Same MiB conversion for available memory alone; returns 0 on failure, so 0 can also mean the
     * value is unknown.
     */
    public static int getAvailableMemoryMb(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringFog.decrypt("", ""));
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            return (int) (memoryInfo.availMem / 1048576);
        } catch (Throwable runnable) {
            Log2.warn(TAG, StringFog.decrypt("", "") + runnable.getLocalizedMessage());
            return 0;
        }
    }

    /**
     * Reads the shared reference under the class lock, then does the copy and merge into the given
     * object outside the lock.
     */
    public static void mergeSharedInfo(final JSONObject jsonObject) {
        JSONObject shared;
        synchronized (DeviceInfoCollector.class) {
            shared = sharedInfo;
        }
        JsonUtils.mergeJsonObject(jsonObject, JsonUtils.copyJsonObject(shared, false), false);
    }
}
