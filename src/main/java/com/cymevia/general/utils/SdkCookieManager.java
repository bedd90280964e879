/*
 * Stores string values in one of three SharedPreferences files, chosen by lifetime: a shared app
 * file, a shared session file, or a file per widget id. Each entry's key is the SHA-1 of key plus
 * cookieName. A load looks through the widget, session and app files in turn and returns the first
 * hit. All three entry points lock on the class and log any failure; a failed load yields null.
 */
package com.cymevia.general.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class SdkCookieManager {
    private static final String APP_STORAGE = "app";
    private static SdkCookieManager instance = null;
    private static final String SESSION_STORAGE = "session";
    public static final String TAG = "SdkCookieManager";
    private static final String WIDGET_STORAGE = "widget";

    public static SdkCookieManager getInstance() {
        if (instance == null) {
            synchronized (SdkCookieManager.class) {
                if (instance == null) {
                    instance = new SdkCookieManager();
                }
            }
        }
        return instance;
    }

    /**
     * The hashed key joins the two strings with no separator. So key "ab" with name "c" and key
     * "a" with name "bc" land on the same entry.
     */
    public static void saveData(Context context, String widgetId, String key, String cookieName, String data, StorageLife storageLife) {
        synchronized (SdkCookieManager.class) {
            try {
                SharedPreferences sp = context.getSharedPreferences(getSharedPreferenceName(widgetId, storageLife), 0);
                Editor edit = sp.edit();
                edit.putString(EncoderUtils.SHA1(key + cookieName), data);
                // apply writes to disk in the background, but the value is readable in this
                // process right away.
                edit.apply();
            } catch (Exception e) {
                KPLogger.e(TAG, "Error when trying to save data to cookie \n" + e.getMessage());
            }
        }
    }

    public static String loadData(Context context, String widgetId, String key, String cookieName) {
        String str;
        synchronized (SdkCookieManager.class) {
            try {
                key = EncoderUtils.SHA1(key + cookieName);
                // Widget storage first, then session, then app.
                str = context.getSharedPreferences(getSharedPreferenceName(widgetId, StorageLife.WIDGET), 0).getString(key, null);
                // A widget value shadows a session or app value under the same key, and a session
                // value shadows an app value.
                if (str == null) {
                    str = context.getSharedPreferences(getSharedPreferenceName(widgetId, StorageLife.SESSION), 0).getString(key, null);
                    if (str == null) {
                        str = context.getSharedPreferences(getSharedPreferenceName(widgetId, StorageLife.APP), 0).getString(key, null);
                    }
                }
            } catch (Exception e) {
                KPLogger.e(TAG, "Error when trying to load data to cookie \n" + e.getMessage());
                return null;
            }
        }
        return str;
    }

    /**
     * Clears every entry in the chosen file, not just one key. For WIDGET, only that widget id's
     * file is cleared.
     */
    public static void resetStorage(Context context, String widgetId, StorageLife storageLife) {
        synchronized (SdkCookieManager.class) {
            try {
                SharedPreferences sp = context.getSharedPreferences(getSharedPreferenceName(widgetId, storageLife), 0);
                Editor edit = sp.edit();
                edit.clear();
                edit.apply();
            } catch (Exception e) {
                KPLogger.e(TAG, "Error when trying to reset  cookie \n" + e.getMessage());
            }
        }
    }

    private static String getSharedPreferenceName(String widgetId, StorageLife storageLife) {
        switch (storageLife) {
            case APP:
                return APP_STORAGE;
            case SESSION:
                return SESSION_STORAGE;
            case WIDGET:
                // Builds a per-widget file name; for example, widget id "w7" gives "w7widget".
                return widgetId + WIDGET_STORAGE;
            default:
                return null;
        }
    }
}
