/*
 * Mirrors install-tracker records across every app returned by InstalledAppsUtils.getAppList,
 * reaching each app through the "installTracker" path that getUri builds. Writes and deletes go to
 * all listed apps, and a read merges the matching rows from all of them into one set. Each app is
 * handled in its own try block, so a missing or failing provider is logged and skipped without
 * stopping the rest.
 */
package com.seltevel.tools.providers;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.seltevel.tools.utils.DataStructures.AppData;
import com.seltevel.tools.utils.DataStructures.InstallTrackerData;
import com.seltevel.tools.utils.InstalledAppsUtils;
import com.seltevel.utils.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;

public class InstallTrackerPrefsManager {

    /**
     * Inserts the same ContentValues into each listed app's provider, so one call can add one row
     * per app; nothing checks for an existing row first.
     */
    public static void saveItem(Context context, InstallTrackerData data) {
        ArrayList<AppData> list = InstalledAppsUtils.getAppList(context);

        ContentResolver resolver = context.getContentResolver();
        ContentValues cv = data.getContentValues();

        for (AppData appData : list) {
            try {
                resolver.insert(getUri(appData.getBundleID()), cv);
            } catch (Exception e) {
                Logger.d("TutoTools", "Exception: Install Tracker Prefs Manager::saveItem: " +
                        "at bundle ID: " + appData.getBundleID() + " with error: " + e.getMessage());
            }
        }
    }

    /**
     * Serialises the merged set as a JSON array string with one element per record from toJson; an
     * empty set gives "[]".
     */
    public static String getInstallTrackerDataByTargetJSON(Context context, String target) {
        Set<InstallTrackerData> dataSet = getInstallTrackerDataByTarget(context, target);

        JSONArray jsonArray = new JSONArray();
        for (InstallTrackerData data : dataSet) {
            jsonArray.put(data.toJson());
        }

        return jsonArray.toString();
    }

    /**
     * Queries each app for rows whose target matches and keeps only those whose parsed target
     * equals the argument exactly. Duplicates across apps collapse only as far as
     * InstallTrackerData's equals and hashCode allow.
     */
    private static Set<InstallTrackerData> getInstallTrackerDataByTarget(Context context, String target) {
        ArrayList<AppData> list = InstalledAppsUtils.getAppList(context);

        Set<InstallTrackerData> dataSet = new HashSet<>();
        Cursor cursor = null;

        for (AppData appData : list) {
            try {
                String selection = "target LIKE ?";
                Uri uri = getUri(appData.getBundleID());
                cursor = context.getContentResolver().query(uri,
                        null,
                        selection,
                        new String[] {String.valueOf(target)},
                        null,
                        null);

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        InstallTrackerData data = InstallTrackerData.parseFromCursor(cursor);
                        if (data != null) {
                            // LIKE treats % and _ as wildcards and ignores ASCII case, so target
                            // "a_b" also returns rows for "axb" or "A_B"; this equals check drops
                            // them.
                            if (data.getTarget().equals(target)) {
                                dataSet.add(data);
                            }
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                Logger.d("TutoTools", "Exception: Install Tracker Prefs Manager::getInstallTrackerDataByTarget: " +
                        "at bundle ID: " + appData.getBundleID() + " with error: " + e.getMessage());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return dataSet;
    }

    /**
     * The comparison is strict, so rows whose click_timestamp equals the bound are kept.
     */
    public static void removeItemsOlderThan(Context context, long timestamp) {
        removeItem(context, "click_timestamp < ?", String.valueOf(timestamp));
    }

    public static void removeItemByTarget(Context context, String target) {
        // Wrapping in % matches any target containing the text, so "game" removes rows for both
        // "game" and "minigame"; an empty string becomes "%%", which matches every non-null
        // target.
        removeItem(context, "target LIKE ?", "%" + target + "%");
    }

    public static void removeItemBySource(Context context, String source) {
        removeItem(context, "source LIKE ?", "%" + source + "%");
    }

    private static void removeItem(Context context, String where, String whereArg) {
        ArrayList<AppData> list = InstalledAppsUtils.getAppList(context);

        for (AppData appData : list) {
            try {
                Uri uri = getUri(appData.getBundleID());
                context.getContentResolver().delete(uri, where, new String[] {whereArg});
            } catch (Exception e) {
                Logger.d("TutoTools", "Exception: Install Tracker Prefs Manager::removeItem: " +
                        "at bundle ID: " + appData.getBundleID() + " with error: " + e.getMessage());
            }
        }
    }

    /**
     * The authority is the app's bundle ID followed by ".SelteVelProvider", so an app takes part
     * only if it exposes a provider under that name.
     */
    private static Uri getUri(String bundleID) {
        return Uri.parse("content://" + bundleID + ".SelteVelProvider/installTracker");
    }
}
