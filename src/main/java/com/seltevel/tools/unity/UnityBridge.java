/*
 * Exposes flat static entry points that Unity calls into, each forwarding to a helper along with a
 * stored application context. That context lives in a static field that only the constructor sets,
 * so getInstance or the constructor must run before any context-based method. Until then, those
 * methods pass null onward. init only forwards to Tools and does not set that context. The event
 * object name and the listener setter decide how EventDispatcher delivers events back to Unity.
 */
package com.seltevel.tools.unity;

import android.app.Activity;
import android.content.Context;

import com.seltevel.tools.Tools;
import com.seltevel.tools.events.InstallTracker;
import com.seltevel.tools.licensing.GooglePlayLicensingWrapper;
import com.seltevel.tools.providers.InstallTrackerPrefsManager;
import com.seltevel.tools.providers.SharedPrefsManager;
import com.seltevel.tools.providers.SubscriptionPrefsManager;
import com.seltevel.tools.utils.Data;
import com.seltevel.tools.utils.DataStructures.InstallTrackerData;
import com.seltevel.tools.utils.EventDispatcher;
import com.seltevel.tools.utils.InstallRefererUtils;
import com.seltevel.tools.utils.InstalledAppsUtils;
import com.seltevel.utils.Logger;
import com.seltevel.tools.utils.MemoryUtils;

@SuppressWarnings("unused")
public class UnityBridge
{
    /**
     * Shared by every static method and replaced each time an instance is constructed, so the most
     * recent context passed wins.
     */
    private static Context application_context;
    /**
     * Target GameObject name for EventDispatcher's UnitySendMessage fallback, used when no
     * listener is set; while it equals "" that fallback is skipped.
     */
    public static String event_object_name = "";

    /**
     * Its sole effect is overwriting the static context used by all static methods; the instance
     * itself carries no state.
     */
    public UnityBridge(Context applicationContext)
    {
        UnityBridge.application_context = applicationContext;
    }

    /**
     * Always builds a fresh instance, so calling it is just a way to store the context.
     */
    public static UnityBridge getInstance(Context applicationContext)
    {
        return new UnityBridge(applicationContext);
    }

    /**
     * Leaves application_context untouched, so getInstance is still needed before the preference,
     * tracking and memory methods.
     */
    public static void init(Activity playerActivity, Context applicationContext)
    {
        Tools.init(playerActivity, applicationContext);
    }

    /**
     * Once a listener is set, EventDispatcher sends through it and ignores event_object_name.
     */
    public static void setEventDispatcherListener(IUnityListener listener)
    {
        EventDispatcher.setInterface(listener);
    }

    public static void setDebugMode(boolean debugMode)
    {
        Logger.print_debug_logs = debugMode;
    }

    public static void setValue(String key, String value)
    {
        SharedPrefsManager.setValue(application_context, key, value);
    }

    public static String getValue(String key, String defaultValue)
    {
        return SharedPrefsManager.getValue(application_context, key, defaultValue);
    }

    /**
     * The only method here that checks the stored context before use, returning an empty string
     * instead of calling InstalledAppsUtils when it is missing.
     */
    public static String getInstalledAppsString()
    {
        String installedAppsString;

        if (application_context == null)
        {
            installedAppsString = "";
        }
        else
        {
            // Yields package names from the cached, prefix-filtered app list joined with "|", for
            // example "a|b".
            installedAppsString = InstalledAppsUtils.getAppListAsString(application_context);
        }

        return installedAppsString;
    }

    public static void removeValue(String key)
    {
        SharedPrefsManager.removeValue(application_context, key);
    }

    public static void setValueAsync(String key, String value)
    {
        SharedPrefsManager.setValueAsync(application_context, key, value);
    }

    /**
     * Declared void, so this call hands no value back to the caller.
     */
    public static void getValueAsync(String key, String defaultValue)
    {
        SharedPrefsManager.getValueAsync(application_context, key, defaultValue);
    }

    public static void removeValueAsync(String key)
    {
        SharedPrefsManager.removeValueAsync(application_context, key);
    }

    public static boolean containsDataInPackage(String packageName)
    {
        return Tools.containsDataInPackage(packageName);
    }

    public static String getDeviceLanguage()
    {
        return Tools.getDeviceLanguage();
    }

    public static void requestDeviceId()
    {
        Tools.requestDeviceId();
    }

    public static void requestGooglePlayDRM(String base64EncodedPublicKey, String biometricSalt, int biometricObfuscationSeed)
    {
        GooglePlayLicensingWrapper.verifyLicense(application_context, base64EncodedPublicKey, biometricSalt, biometricObfuscationSeed);
    }

    /**
     * Every install recorded here uses the TutoADS UTM source, whatever the package.
     */
    public static void trackSubscriptionInstall(String packageName)
    {
        InstallTracker.track(application_context, packageName, InstallTracker.UTMSource.TutoADS);
    }

    public static void trackSubscriptionClick(String packageName, String packageNamesString)
    {
        SubscriptionPrefsManager.setAdClick(application_context, packageName, packageNamesString);
    }

    public static void requestInstallReferer()
    {
        InstallRefererUtils.requestInstallReferer(application_context);
    }

    /**
     * A non-empty name enables EventDispatcher's UnitySendMessage path when no listener is
     * registered.
     */
    public static void setEventObjectName(String eventObjectNameString)
    {
        UnityBridge.event_object_name = eventObjectNameString;
    }

    public static void setPlatformName(String platformName)
    {
        Data.setPlatformName(platformName);
    }

    public static void setProductionAppId(String productionId)
    {
        Data.setProductionID(productionId);
    }

    public static int getCurrentlyUsedMemory()
    {
        return MemoryUtils.getCurrentlyUsedMemory(application_context);
    }

    public static int getTotalAvailableMemory()
    {
        return MemoryUtils.getTotalAvailableMemory(application_context);
    }

    public static String getSharedPrefsValue(String key)
    {
        return SharedPrefsManager.getSharedPrefsValue(application_context, key);
    }

    /**
     * Saves only when parseFromJson yields a non-null result; otherwise nothing is stored and no
     * error reaches the caller.
     */
    public static void saveInstallTrackerData(String installTrackerJson)
    {
        InstallTrackerData data = InstallTrackerData.parseFromJson(installTrackerJson);

        if (data != null)
        {
            InstallTrackerPrefsManager.saveItem(application_context, data);
        }
    }

    public static String getInstallTrackerByTarget(String target)
    {
        return InstallTrackerPrefsManager.getInstallTrackerDataByTargetJSON(application_context, target);
    }

    public static void removeInstallTrackerByTarget(String target)
    {
        InstallTrackerPrefsManager.removeItemByTarget(application_context, target);
    }

    public static void removeInstallTrackerBySource(String source)
    {
        InstallTrackerPrefsManager.removeItemBySource(application_context, source);
    }

    public static void removeInstallTrackerOlderThan(long timeInMs)
    {
        InstallTrackerPrefsManager.removeItemsOlderThan(application_context, timeInMs);
    }
}
