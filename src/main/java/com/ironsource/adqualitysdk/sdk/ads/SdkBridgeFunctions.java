/*
 * Static bridge helpers that expose SDK state and factories to callers that pass their arguments
 * as an ArrayList of objects. Most getters read a shared singleton (SdkConfig, OverlayManager or
 * AppState). They take only the object reference under that singleton's lock and read its fields
 * after releasing it. Per-session values come from an AdEventManager's session context. A few
 * helpers push events, log lines, fetchers or callbacks back into the SDK.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public final class SdkBridgeFunctions extends ListUtils {

    /**
     * Message logged when verifyIntegrity fails with an exception.
     */
    private static final String MSG_VERIFY_AVAILABILITY_FAILED = StringFog.decrypt("", "");

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static boolean isEnabled() {
        return ((SdkSettings) SdkConfig.getInstance()).enabled;
    }

    public static String getSessionToken() {
        SdkSettings settings = (SdkSettings) SdkConfig.getInstance();
        JSONObject config;
        synchronized (settings) {
            config = settings.json;
        }
        // optBoolean yields false when the key is absent or not true. So the token is returned
        // only when the flag is on and a session exists; every other case gives null.
        if (config.optBoolean(settings.sessionTokenKey)) {
            SessionInfo session = settings.session;
            if (session != null) {
                return session.token;
            }
        }
        return null;
    }

    public static String getSdkVersion() {
        return IronSourceAdQuality.getSDKVersion();
    }

    public static boolean verifyIntegrity() {
        // With debug off the check always passes; the comparison below runs only in debug mode.
        if (!SdkConfig.getInstance().isDebugEnabled()) return true;

        SessionTracker sessionTracker = SessionTracker.instance;
        // failed is sticky: once it is set, every later call returns false here without comparing
        // again. A missing expected error also gives false.
        if (sessionTracker.failed || sessionTracker.expectedError == null) return false;

        try {
            ErrorCodeFormatter expectedError = sessionTracker.expectedError;
            AdQualityClient client = AdQualityManager.instance.client;
            ErrorCodeFormatter actualError = client != null ? client.getErrorCode() : null;
            // Valid only when both codes exist and their describe() strings match; a null client
            // leaves actualError null, so the check fails.
            boolean isValid = expectedError != null && actualError != null
                    && actualError.describe().equals(expectedError.describe());

            if (!isValid) {
                sessionTracker.failed = true;
            }
            return isValid;
        } catch (Exception e) {
            String tag = SessionTracker.TAG;
            // Any exception during the comparison is logged and marks the tracker failed, so later
            // calls stop at the early return.
            Logger2.log(tag, tag, MSG_VERIFY_AVAILABILITY_FAILED, e, null, false);
            sessionTracker.failed = true;
            return false;
        }

    }

    public static String getConfigName(AdEventManager manager) {
        return manager.sessionContext.configProvider.getConfigName();
    }

    public static String getConfigId(AdEventManager manager) {
        return manager.sessionContext.configProvider.getConfigId();
    }

    public static Context getContext(AdEventManager manager) {
        return manager.sessionContext.appContext;
    }

    public static AdLoaderHelper getSessionContext(AdEventManager manager) {
        return manager.sessionContext;
    }

    public static void dispatchEvent(ArrayList<Object> args) {
        String event = (String) ListUtils.getTypedAt(args, 0, String.class);
        List payload = ListUtils.getListAt(args, 1);

        AppState appState = AppState.getInstance();
        AdStore store;
        // Only the store reference is taken under the app state lock; if no store is set yet, the
        // event is dropped.
        synchronized (appState) {
            store = appState.adStore;
        }
        if (store != null) {
            store.trackEvent(event, payload);
        }
    }

    public static void logMessage(ArrayList<Object> args) {
        String tag = StringFog.decrypt("", "");
        String message = (String) ListUtils.getTypedAt(args, 0, String.class);
        Logger2.log(tag, tag, message, true);
    }

    public static void registerFetcher(AdEventManager manager, Environment environment, ArrayList<Object> args) {
        ActionDispatcher registrar = (ActionDispatcher) ListUtils.getTypedAt(args, 0, ActionDispatcher.class);
        // When getTypedAt yields null nothing is added; otherwise the new fetcher joins the
        // session cache's request list.
        if (registrar != null) {
            JsonFetcher fetcher = new JsonFetcher(registrar, environment, manager);
            manager.sessionContext.cache.requests.add(fetcher);
        }
    }

    public static JSONObject getConfigObject() {
        ConfigSection section = ((SdkSettings) SdkConfig.getInstance()).extrasSection;
        JSONObject configObj;
        synchronized (section) {
            configObj = section.json;
        }
        // Returns the section's JSONObject itself, so any change made by the caller is seen by
        // every other reader of the section.
        return configObj;
    }

    public static JSONObject getConfigCopy() {
        ConfigSection config = SdkConfig.getInstance();
        JSONObject configObj;
        synchronized (config) {
            configObj = config.json;
        }
        // Unlike getConfigObject, the reference is handed to JsonUtils.copyJsonObject with false
        // before it is returned.
        return JsonUtils.copyJsonObject(configObj, false);
    }

    public static PropertyBridge createResponse() {
        return new PropertyBridge();
    }

    public static HandlerBridge createHandler() {
        return new HandlerBridge();
    }

    public static AdInfoBridge createRequest() {
        return new AdInfoBridge();
    }

    public static double getTimeoutSeconds() {
        SdkSettings settings = (SdkSettings) SdkConfig.getInstance();
        JSONObject config;
        synchronized (settings) {
            config = settings.json;
        }
        // Falls back to 1.0 when the key is missing or its value cannot be read as a number.
        return config.optDouble(settings.timeoutKey, 1.0d);
    }

    public static long getTimeout() {
        OverlayManager manager = OverlayManager.getInstance();
        OverlayStats stats;
        synchronized (manager) {
            stats = manager.stats;
        }
        // Returns the overlay stats' backoffDelay field, read after the manager lock is released.
        return stats.backoffDelay;
    }

    public static JSONObject getConfigJson() {
        OverlayManager manager = OverlayManager.getInstance();
        OverlayStats stats;
        synchronized (manager) {
            stats = manager.stats;
        }
        // Builds the JSON from the stats' name, state, backoff delay and details, in that argument
        // order.
        return JsonUtils.toJson(stats.name, stats.state, stats.backoffDelay, stats.details);
    }

    public static String getAdapterClassName(AdEventManager manager) {
        return manager.sessionContext.adapter.className;
    }

    public static String getAdapterMetadata(AdEventManager manager) {
        return manager.sessionContext.adapter.metadata;
    }

    public static long getCurrentTimeMillis() {
        // Touches TimeUtils so that its static state is initialised.
        String tag = TimeUtils.TAG;
        // Calendar.getInstance() is set to the current moment, so this gives epoch milliseconds,
        // as System.currentTimeMillis would.
        return Calendar.getInstance().getTimeInMillis();
    }

    public static ActionBridge getAction() {
        return new ActionBridge();
    }

    public static void dispatchCallback(AdEventManager manager, ArrayList<Object> args) {
        // Argument 0 is passed as the result's string and argument 1 as its JSON payload.
        manager.onResult((String) getTypedAt(args, 0, String.class),
                (JSONObject) getTypedAt(args, 1, JSONObject.class));
    }

    public static String getAdTypeName(ArrayList<Object> args) {
        // The cast unboxes the Integer. The enum constant's name is then lowercased in the default
        // locale, so a constant named A_B yields a_b.
        int code = (int) getTypedAt(args, 0, Integer.class);
        return ISAdQualityAdType.fromInt(code)
                .name().toLowerCase();
    }

    public static Activity getCurrentActivity() {
        return ActivityTracker2.getInstance().getCurrentActivity();
    }

}
