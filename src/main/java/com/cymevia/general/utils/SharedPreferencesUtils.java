/*
 * Reads and writes typed values in one private SharedPreferences file named
 * SDK_SHARED_PREFERENCES_FILE_NAME. The string and boolean helpers treat a null context or key as
 * a no-op, returning null or false when reading, and all but the remove helper swallow exceptions.
 * The long and session helpers have no such guards. Writes go through apply, except saveSession,
 * which stores two values in one edit with commit.
 */
package com.cymevia.general.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class SharedPreferencesUtils {
    private static final String SDK_SHARED_PREFERENCES_FILE_NAME = "SDK_SHARED_PREFERENCES_FILE_NAME";

    /**
     * A null value passes straight to putString, which SharedPreferences treats as removing the
     * key.
     */
    public static void saveStringValue(Context context, String key, String value) {
        if (context != null) {
            SharedPreferences sp = getSharedPreferences(context);
            if (key != null) {
                try {
                    Editor edit = sp.edit();
                    edit.putString(key, value);
                    edit.apply();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Null can mean a missing key, a read failure, or a null context or key; the caller cannot
     * tell these cases apart.
     */
    public static String loadStringValue(Context context, String key) {
        if (!(context == null || key == null)) {
            try {
                return getSharedPreferences(context).getString(key, null);
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static void removeSharedPreferencesData(Context context, String key) {
        if (!(context == null || key == null)) {
            Editor edit = getSharedPreferences(context).edit();
            edit.remove(key);
            edit.apply();
        }
    }

    public static void saveBooleanValue(Context context, String key, boolean value) {
        if (context != null) {
            try {
                SharedPreferences sp = getSharedPreferences(context);
                if (key != null) {
                    Editor edit = sp.edit();
                    edit.putBoolean(key, value);
                    edit.apply();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * false is also returned when the key is absent. Use hasBooleanSharedPreferencesData to tell a
     * stored false from no value.
     */
    public static boolean loadBooleanValue(Context context, String key) {
        if (!(context == null || key == null)) {
            try {
                return getSharedPreferences(context).getBoolean(key, false);
            } catch (Exception e) {
            }
        }
        return false;
    }

    public static boolean hasBooleanSharedPreferencesData(Context context, String key) {
        if (!(context == null || key == null)) {
            try {
                // contains matches a key of any type, not just booleans.
                return getSharedPreferences(context).contains(key);
            } catch (Exception e) {
            }
        }
        return false;
    }

    public static void saveLongValue(Context context, String key, long value) {
        Editor edit = getSharedPreferences(context).edit();
        edit.putLong(key, value);
        edit.apply();
    }

    /**
     * defaultValue is returned when the key is absent.
     */
    public static long loadLongValue(Context context, String key, long defaultValue) {
        return getSharedPreferences(context).getLong(key, defaultValue);
    }

    protected static void saveSession(Context context, String lastSessionIdKey, long lastSessionIdValue, String sessionKeyKey, String sessionKeyValue) {
        Editor editor = getSharedPreferences(context).edit();
        editor.putLong(lastSessionIdKey, lastSessionIdValue);
        editor.putString(sessionKeyKey, sessionKeyValue);
        // commit blocks until both values are written, so the session id and key are saved
        // together before the call returns.
        editor.commit();
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(SDK_SHARED_PREFERENCES_FILE_NAME, 0);
    }
}
