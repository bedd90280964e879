/*
 * Gathers facts about the host app from PackageManager, either into a JSON object or as the
 * version name alone. Each lookup sits in its own try block, so a failed put or a missing package
 * is logged under LOG_TAG and the remaining fields are still attempted. JSON keys and log texts
 * are fixed strings resolved once in the static initializer.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PackageUtils {
    public static final String LOG_TAG;
    public static final String PACKAGE_NAME_KEY;
    public static final String INSTALLER_KEY;
    public static final String VERSION_CODE_KEY;
    public static final String VERSION_NAME_KEY;
    public static final String APP_NAME_KEY;
    public static final String KEY_EXTRA;
    public static final String KEY_EXTRA_TWO;
    public static final String KEY_EXTRA_THREE;

    static {
        // All keys are resolved once when the class loads, so every call reuses the same strings.
        LOG_TAG = StringFog.decrypt("", "");
        PACKAGE_NAME_KEY = StringFog.decrypt("", "");
        INSTALLER_KEY = StringFog.decrypt("", "");
        VERSION_CODE_KEY = StringFog.decrypt("", "");
        VERSION_NAME_KEY = StringFog.decrypt("", "");
        APP_NAME_KEY = StringFog.decrypt("", "");
        KEY_EXTRA = StringFog.decrypt("", "");
        KEY_EXTRA_TWO = StringFog.decrypt("", "");
        KEY_EXTRA_THREE = StringFog.decrypt("", "");
    }

    /**
     * Writes package name, installer, version code, version name and app label into destination in
     * that order; destination is changed in place and nothing is returned.
     */
    public static void putPackageInfo(Context context, JSONObject destination) {
        String packageName = context.getPackageName();
        try {
            destination.put(PACKAGE_NAME_KEY, packageName);
        } catch (JSONException e) {
            // This failure is logged with the exception object itself, unlike the later ones that
            // log only its message.
            Log2.log(LOG_TAG, LOG_TAG, StringFog.decrypt("", ""), e, null, false);
        }

        PackageManager packageManager = context.getPackageManager();
        try {
            // getInstallerPackageName may return null when no installer is recorded, and
            // JSONObject.put with a null value removes the key instead of storing it.
            destination.put(INSTALLER_KEY, packageManager.getInstallerPackageName(packageName));
        } catch (JSONException e) {
            Log2.error(LOG_TAG, StringFog.decrypt("", "") + e.getLocalizedMessage());
        }
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            // The version code is stored as a decimal string, so 42 becomes "42"; if
            // getPackageInfo throws, neither version field is written.
            destination.put(VERSION_CODE_KEY, Integer.toString(packageInfo.versionCode));
            destination.put(VERSION_NAME_KEY, packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log2.error(LOG_TAG, StringFormatter.build("", "", new StringBuilder(), packageName).append(StringFog.decrypt("", "")).append(e.getLocalizedMessage()).toString());
        } catch (JSONException e) {
            Log2.error(LOG_TAG, StringFog.decrypt("", "") + e.getLocalizedMessage());
        }
        try {
            // Flag 0 asks for no extra metadata; the label is a CharSequence and is turned into a
            // plain string before storing.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            destination.put(APP_NAME_KEY, packageManager.getApplicationLabel(applicationInfo).toString());
        } catch (PackageManager.NameNotFoundException e) {
            Log2.error(LOG_TAG, StringFormatter.build("", "", new StringBuilder(), packageName).append(StringFog.decrypt("", "")).append(e.getLocalizedMessage()).toString());
        } catch (JSONException e) {
            Log2.error(LOG_TAG, StringFog.decrypt("", "") + e.getLocalizedMessage());
        }
    }

    /**
     * Returns the app's versionName, or null when the package lookup fails, after logging the
     * package name and the error.
     */
    public static String getVersionName(Context context) {
        String appVersionName = null;
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            appVersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log2.error(LOG_TAG, StringFormatter.build("", "", new StringBuilder(), packageName).append(StringFog.decrypt("", "")).append(e.getLocalizedMessage()).toString());
        }

        return appVersionName;
    }
}
