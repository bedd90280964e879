package com.seltevel.tools.providers;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.seltevel.tools.utils.DataStructures.AppData;
import com.seltevel.tools.utils.DataStructures.AsyncData;
import com.seltevel.tools.utils.DataStructures.EventData;
import com.seltevel.tools.utils.EventDispatcher;
import com.seltevel.tools.utils.InstalledAppsUtils;
import com.seltevel.utils.Logger;
import com.seltevel.tools.utils.crypto.DataObfuscator;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class SharedPrefsManager {
    /**
     * Shared by all three async methods, so their background work runs one call at a time; the
     * lock is not fair, so waiting threads need not run in the order they were started.
     */
    private static final ReentrantLock lock = new ReentrantLock();
    /**
     * Every async completion carries this event name; listeners tell operations apart by the
     * "set", "get" or "remove" tag in the AsyncData payload.
     */
    public static final String EVENT_ON_RECEIVED_VALUE_ASYNC = "receivedAsyncValue";

    public static void setValue(Context context, String key, String value) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri;

        // Built once and reused for every app, so each provider receives the same encoded value.
        ContentValues cv = new ContentValues();
        cv.put("pref_key", key);
        cv.put("pref_value", DataObfuscator.obfuscate(value, key));

        ArrayList<AppData> list = InstalledAppsUtils.getAppList(context);
        for (AppData appData : list) {
            ContentProviderClient providerClient = null;
            Cursor cursor = null;
            try {
                uri = Uri.parse("content://" +
                        appData.getBundleID() + ".SelteVelProvider/sharedPrefs");

                providerClient = context.getContentResolver().acquireContentProviderClient(uri);

                // Looks the key up first so the write below is an insert when no row exists and an
                // update otherwise, which avoids adding a second row for a key that is already
                // stored.
                cursor = providerClient.query(uri,
                        new String[]{"pref_value"},
                        "pref_key=?",
                        new String[]{key},
                        null);

                if (cursor != null) {
                    if (cursor.getCount() == 0) {
                        // The write goes through the ContentResolver while the lookup used the
                        // acquired client; both target the same uri.
                        resolver.insert(uri, cv);
                    } else {
                        resolver.update(uri, cv, "pref_key=?", new String[]{key});
                    }
                } else {
                        Logger.d("TutoTools", "Error: SharedPrefsManager::setPrefValue: " +
                                "Query Failed at bundle ID: " + appData.getBundleID());
                }
            } catch (Exception e) {
                Logger.d("TutoTools", "Exception: SharedPrefsManager::setPrefValue: " +
                        "at bundle ID: " + appData.getBundleID() + " with error: " + e.getMessage());
            } finally {
                // Runs for each app, including after an exception, so no cursor or provider client
                // is still held when the loop moves to the next app.
                if (cursor != null) {
                    cursor.close();
                }

                if (providerClient != null) {
                    providerClient.release();
                }
            }
        }
    }

    /**
     * Returns the decoded value from the first app, in getAppList order, whose provider has a row
     * for the key. If no app has it or every query fails, defaultValue is returned.
     */
    public static String getValue(Context context, String key, String defaultValue) {
        Uri uri;
        String uriString;

        ArrayList<AppData> list = InstalledAppsUtils.getAppList(context);
        for (AppData appData : list) {
            ContentProviderClient providerClient = null;
            Cursor cursor = null;
            try {
                uriString = "content://" +
                        appData.getBundleID() + ".SelteVelProvider/sharedPrefs";
                uri = Uri.parse(uriString);

                providerClient = context.getContentResolver().acquireContentProviderClient(uri);

                cursor = providerClient.query(uri,
                        new String[] {"pref_value"},
                        "pref_key=?",
                        new String[] {key},
                        null);

                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // Decoded with the same key that setValue used to encode it.
                        return DataObfuscator.unobfuscate(cursor.getString(cursor.getPosition()), key);
                    } else {
                        Logger.d("TutoTools", "Error: SharedPrefsManager::getPrefValue: key: " + key
                                + " not found  at bundle ID: " + appData.getBundleID());
                    }
                } else {
                    Logger.d("TutoTools", "Error: SharedPrefsManager::getPrefValue: " +
                            "Query Failed at bundle ID: " + appData.getBundleID());
                }
            } catch (Exception e) {
                Logger.d("TutoTools", "Exception: SharedPrefsManager::getPrefValue: " +
                        "at bundle ID: " + appData.getBundleID() + " with error: " + e.getMessage());
            } finally {
                // The finally block also runs on the early return above, so the cursor and client
                // are released before the value leaves the method.
                if (cursor != null) {
                    cursor.close();
                }

                if (providerClient != null) {
                    providerClient.release();
                }
            }

            // keep loop until value is found
        }

        return defaultValue;
    }

    /**
     * Deletes the key from each app's provider, but only where the lookup finds a row, so apps
     * without the key get no delete call.
     */
    public static void removeValue(Context context, String key) {
        Uri uri;

        ContentResolver resolver = context.getContentResolver();

        ArrayList<AppData> list = InstalledAppsUtils.getAppList(context);
        for (AppData appData : list) {
            ContentProviderClient providerClient = null;
            Cursor cursor = null;
            try {
                uri = Uri.parse("content://" +
                        appData.getBundleID() + ".SelteVelProvider/sharedPrefs");

                providerClient = context.getContentResolver().acquireContentProviderClient(uri);

                cursor = providerClient.query(uri,
                        new String[] {"pref_value"},
                        "pref_key=?",
                        new String[] {key},
                        null);

                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        resolver.delete(uri, "pref_key=?", new String[] {key});
                    }
                } else {
                    Logger.d("TutoTools", "Error: SharedPrefsManager::removeValue: " +
                            "Query Failed at bundle ID: " + appData.getBundleID());
                }
            } catch (Exception e) {
                Logger.d("TutoTools", "Exception: SharedPrefsManager::removeValue: " +
                        "at bundle ID: " + appData.getBundleID() + " with error: " + e.getMessage());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }

                if (providerClient != null) {
                    providerClient.release();
                }
            }
        }
    }

    /**
     * Returns at once; the write and then a "set" event naming only the key happen later on a new
     * thread. The event is sent even if every provider write failed, because setValue logs its
     * errors instead of throwing.
     */
    public static void setValueAsync(final Context context, final String key, final String value) {
        Thread thread = new Thread(() -> {
            lock.lock();
            try {
                setValue(context, key, value);

                AsyncData asyncData = new AsyncData("set", key);

                EventDispatcher.dispatch(new EventData(EVENT_ON_RECEIVED_VALUE_ASYNC,
                        asyncData.getJson()));
            } finally {
                lock.unlock();
            }
        });

        thread.start();
    }

    /**
     * The value, or defaultValue when no app has the key, reaches the caller only through the
     * "get" event payload.
     */
    public static void getValueAsync(final Context context, final String key, final String defaultValue) {
        Thread thread = new Thread(() -> {
            lock.lock();
            try {
                String value = getValue(context, key, defaultValue);

                AsyncData asyncData = new AsyncData("get", key, value);

                EventDispatcher.dispatch(new EventData(EVENT_ON_RECEIVED_VALUE_ASYNC,
                        asyncData.getJson()));
            } finally {
                lock.unlock();
            }
        });

        thread.start();
    }

    /**
     * The "remove" event is sent after the delete finishes under the lock, whether or not any row
     * existed.
     */
    public static void removeValueAsync(final Context context, final String key) {
        Thread thread = new Thread(() -> {
            lock.lock();
            try {
                removeValue(context, key);

                AsyncData asyncData = new AsyncData("remove", key);

                EventDispatcher.dispatch(new EventData(EVENT_ON_RECEIVED_VALUE_ASYNC,
                        asyncData.getJson()));
            } finally {
                lock.unlock();
            }
        });

        thread.start();
    }

    /**
     * Reads only this app's default SharedPreferences, not the providers used above; a missing key
     * gives an empty string.
     */
    public static String getSharedPrefsValue (Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(key, "");
    }
}
