/*
 * Records ad clicks in this app's own SelteVelContentProvider and collects, from every listed app,
 * the clicks aimed at this app's package. setAdClick writes one row per click. getReferrers reads
 * matching rows from each app's "subscriptionClicks" path, turns each into a Referrer and deletes
 * that row, so a click is returned once.
 */
package com.seltevel.tools.providers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import com.seltevel.tools.utils.DataStructures.AppData;
import com.seltevel.tools.utils.DataStructures.tracking.Referrer;
import com.seltevel.tools.utils.InstalledAppsUtils;
import com.seltevel.utils.Logger;

import java.util.ArrayList;

public class SubscriptionPrefsManager {

    public static void setAdClick(Context context, String bundleId, String referrer) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("bundle_id", bundleId);
        contentValues.put("referrer", referrer);
        // Stored in whole seconds, so a call at 5250 ms since the epoch stores 5.
        contentValues.put("timestamp", System.currentTimeMillis() / 1000);

        Logger.d("TutoTools", "TutoAdsPrefsManager:setAdClick with bundle_id " + bundleId + " referrer " + referrer);

        try {
            context.getContentResolver().insert(SelteVelContentProvider.CONTENT_URI_SUBSCRIPTION_CLICKS,
                    contentValues);
        } catch (Exception e) {
            // Any failure, such as the authority not resolving, is logged with this one message
            // and the click is dropped.
            Logger.d("TutoTools", "TutoAdsPrefsManager:setAdClick Invalid authority exception");
        }

    }

    public static ArrayList<Referrer> getReferrers(Context context) {
        ArrayList<AppData> appList = InstalledAppsUtils.getAppList(context);
        Cursor cursor = null;
        ArrayList<Referrer> referrers = new ArrayList<>();

        for (AppData data : appList) {
            try {
                // LIKE also accepts case variants and wildcard matches of the package name; the
                // equals check further down keeps only exact matches.
                String selection = "bundle_id LIKE '" + context.getPackageName() + "'";
                Uri uri = Uri.parse("content://" + data.getBundleID() + ".SelteVelProvider/subscriptionClicks");

                cursor = context.getContentResolver().query(uri,
                        null,
                        selection,
                        null,
                        null,
                        null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        int bundleIdIndex = cursor.getColumnIndex("bundle_id");
                        int referrerIndex = cursor.getColumnIndex("referrer");
                        int timestampIndex = cursor.getColumnIndex("timestamp");
                        // missing columns stop the whole lookup
                        if (bundleIdIndex < 0 || referrerIndex < 0 || timestampIndex < 0) return referrers;

                        String bundleId = cursor.getString(bundleIdIndex);
                        String referrer = cursor.getString(referrerIndex);
                        Long timestamp = cursor.getLong(timestampIndex);
                        if (bundleId.equals(context.getPackageName())) {
                            referrers.add(new Referrer(bundleId, -1, referrer, timestamp));
                            try {
                                // Narrows the delete to the row just read by bundle ID, referrer
                                // and exact timestamp, so other clicks for this package stay until
                                // they are read.
                                selection = "bundle_id LIKE ? AND referrer LIKE ? AND timestamp = " + timestamp;
                                uri = Uri.parse("content://" + data.getBundleID() +
                                        ".SelteVelProvider/subscriptionClicks");
                                context.getContentResolver().delete(uri, selection,
                                        new String[] {bundleId, String.valueOf(referrer)});
                            } catch (SQLiteException ignored) {
                                // Inside a do-while, continue jumps to the moveToNext check, so a
                                // failed delete still moves on to the next row and keeps the
                                // referrer already added.
                                continue;
                            }
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception ignored) {
            } finally {
                // Runs for each app, after the early return on missing columns and after any
                // silently ignored exception, so each cursor is closed before the next app is
                // queried.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return referrers;
    }
}
