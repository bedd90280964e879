/*
 * Records ad clicks into this app's own provider and collects clicks that other installed apps
 * recorded for this app. The two setters each insert one row through the static content URIs,
 * which are set only once the provider's onCreate has run. getReferrers walks the installed-app
 * list and queries each app's provider at "<package>.SelteVelProvider" in both click tables for
 * rows whose bundle id is this package, turning each into a Referrer and then deleting that row at
 * the source. Failures at every step are logged or dropped, so an app without a reachable provider
 * adds nothing.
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

public class TutoAdsPrefsManager {
	/**
	 * Stores the crossPromoId in the referrer column and the time in whole seconds minus one: at
	 * 5000 ms the stored timestamp is 5 - 1 = 4.
	 */
	public static void setAdClick(Context context, String bundleId, String crossPromoId, int productionAppId) {
		
		ContentValues values = new ContentValues();
		values.put(SelteVelContentProvider.TABLE_TUTO_ADS_CLICKS_ROW_BUNDLE_ID, bundleId);
		values.put(SelteVelContentProvider.TABLE_TUTO_ADS_CLICKS_ROW_PRODUCTION_APP_ID, productionAppId);
		values.put(SelteVelContentProvider.TABLE_TUTO_ADS_CLICKS_ROW_REFERRER, crossPromoId);
		values.put(SelteVelContentProvider.TABLE_TUTO_ADS_CLICKS_ROW_TIMESTAMP, System.currentTimeMillis()/1000-1);

		Logger.d("TutoTools", "TutoAdsPrefsManager:setAdClick with bundle_id " + bundleId + " prod_app_id " + productionAppId + " referrer "  + crossPromoId);

		try {
			// Any exception from the insert, including a null or unknown URI, is caught and only
			// logged, so the click is dropped without reaching the caller.
			context.getContentResolver().insert(SelteVelContentProvider.CONTENT_URI_TUTO_ADS_CLICKS, values);
		} catch (Exception e) {
			Logger.d("TutoTools", "TutoAdsPrefsManager:setAdClick Invalid authority exception");
		}
	}


	/**
	 * Unlike setAdClick, the timestamp is whole seconds with no subtraction, metadata is stored as
	 * an empty string, and the int productionAppId goes into a TEXT column.
	 */
	public static void setAdClickTutoPulse(Context context, String bundleId, String body, String endpoint, int productionAppId) {

		ContentValues values = new ContentValues();
		values.put(SelteVelContentProvider.TABLE_TUTO_PULSE_CLICKS_ROW_BUNDLE_ID, bundleId);
		values.put(SelteVelContentProvider.TABLE_TUTO_PULSE_CLICKS_ROW_PRODUCTION_APP_ID, productionAppId);
		values.put(SelteVelContentProvider.TABLE_TUTO_PULSE_CLICKS_ROW_BODY, body);
		values.put(SelteVelContentProvider.TABLE_TUTO_PULSE_CLICKS_ROW_ENDPOINT, endpoint);
		values.put(SelteVelContentProvider.TABLE_TUTO_PULSE_CLICKS_ROW_TIMESTAMP, System.currentTimeMillis()/1000);
		values.put(SelteVelContentProvider.TABLE_TUTO_PULSE_CLICKS_ROW_METADATA, "");

		Logger.d("TutoTools", "TutoAdsPrefsManager:setAdClickTutoPulse with bundle_id " + bundleId + " prod_app_id " + productionAppId + " body " + body + " " + endpoint);

		try {
			context.getContentResolver().insert(SelteVelContentProvider.CONTENT_URI_TUTO_PULSE_CLICKS, values);
		} catch (Exception e) {
			Logger.d("TutoTools", "TutoAdsPrefsManager:setAdClick Invalid authority exception");
		}
	}

	/**
	 * For each installed app the older table is read before the pulse table, so the result holds
	 * both kinds of Referrer in that per-app order.
	 */
	public static ArrayList<Referrer> getReferrers(Context context)  {
		ArrayList<AppData> appList = InstalledAppsUtils.getAppList(context);

		ArrayList<Referrer> referrerList = new ArrayList<>();

		for (AppData app : appList) {
			fetchReferrersFromApp(context, app, referrerList);
			fetchReferrersFromAppV2(context, app, referrerList);
		}
		return referrerList;
	}

	/**
	 * The selection uses the subscription-clicks bundle id constant, which is the same "bundle_id"
	 * string as the tuto-ads column, so it filters this table correctly.
	 */
	private static void fetchReferrersFromApp(Context context, AppData app, ArrayList<Referrer> referrersList) {

		String bundleId;
		int productionAppId;
		String referrer;
		long timestamp;

		String selection = SelteVelContentProvider.TABLE_SUBSCRIPTION_CLICKS_ROW_BUNDLE_ID + " LIKE '" + context.getPackageName() + "'";
		String referrerURL = "content://" + app.getBundleID() + ".SelteVelProvider/" + SelteVelContentProvider.TABLE_NAME_TUTO_ADS_CLICKS;

		Uri uri = Uri.parse(referrerURL);

		// Check and delete referrer
		try (Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null)) {
			// A null cursor, from a missing provider or an unmatched URI, and an empty result both
			// end the fetch without adding anything.
			if (cursor == null || !cursor.moveToFirst()) {
				return;
			}

			int bundleIdCol = cursor.getColumnIndex(SelteVelContentProvider.TABLE_TUTO_ADS_CLICKS_ROW_BUNDLE_ID);
			int productionAppIdCol = cursor.getColumnIndex(SelteVelContentProvider.TABLE_TUTO_ADS_CLICKS_ROW_PRODUCTION_APP_ID);
			int referrerCol = cursor.getColumnIndex(SelteVelContentProvider.TABLE_TUTO_ADS_CLICKS_ROW_REFERRER);
			int timeStampCol = cursor.getColumnIndex(SelteVelContentProvider.TABLE_TUTO_ADS_CLICKS_ROW_TIMESTAMP);

			// A missing column would make getColumnIndex return -1, which the typed getters cannot
			// read, so the fetch stops instead.
			if (bundleIdCol < 0 || productionAppIdCol < 0 ||
					referrerCol < 0 || timeStampCol < 0) {
				return;
			}

			do {
				bundleId = cursor.getString(bundleIdCol);
				productionAppId = cursor.getInt(productionAppIdCol);
				referrer = cursor.getString(referrerCol);
				timestamp = cursor.getLong(timeStampCol);

				// LIKE treats "_" in a package name as a single-character wildcard, so this exact
				// comparison keeps only rows recorded for precisely this package.
				if(bundleId.equals(context.getPackageName())) {
					referrersList.add(new Referrer(bundleId, productionAppId, referrer, timestamp));
					// Each matched row is removed from the source provider right after it is added
					// to the list.
					deleteReferrer(context, app, bundleId, referrer, timestamp);
				}
			} while (cursor.moveToNext());
		} catch (Exception ignore) {}
	}

	private static void deleteReferrer(Context context, AppData app, String bundleId, String referrer, long timeStamp) {
		// Bundle id and referrer are bound as arguments while the timestamp is written into the
		// clause, so only rows matching all three values are deleted.
		String selection = SelteVelContentProvider.TABLE_TUTO_ADS_CLICKS_ROW_BUNDLE_ID + " LIKE ? AND " +
				SelteVelContentProvider.TABLE_TUTO_ADS_CLICKS_ROW_REFERRER + " LIKE ? AND " +
				SelteVelContentProvider.TABLE_TUTO_ADS_CLICKS_ROW_TIMESTAMP + " = " + timeStamp;
		String adsClicksUrl = "content://" + app.getBundleID() + ".SelteVelProvider/" + SelteVelContentProvider.TABLE_NAME_TUTO_ADS_CLICKS;
		Uri uri = Uri.parse(adsClicksUrl);
		try {
			// Only SQLiteException is caught here; any other exception propagates to the caller's
			// catch-all, which then stops that app's loop.
			context.getContentResolver().delete(uri, selection, new String[]{bundleId, referrer});
		} catch (SQLiteException ignore) {}
	}



	/**
	 * Same query, check and delete flow as fetchReferrersFromApp, but on the pulse table, reading
	 * body and endpoint in place of the referrer.
	 */
	private static void fetchReferrersFromAppV2(Context context, AppData app, ArrayList<Referrer> referrersList) {

		String bundleId;
		int productionAppId;
		String body;
		String endpoint;
		long timestamp;

		String selection = SelteVelContentProvider.TABLE_TUTO_PULSE_CLICKS_ROW_BUNDLE_ID + " LIKE '" + context.getPackageName() + "'";
		String referrerURL = "content://" + app.getBundleID() + ".SelteVelProvider/" + SelteVelContentProvider.TABLE_NAME_TUTO_PULSE_CLICKS;


		Uri uri = Uri.parse(referrerURL);

		// Check and delete referrer
		try (Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null)) {
			if (cursor == null || !cursor.moveToFirst()) return;

			int bundleIdCol = cursor.getColumnIndex(SelteVelContentProvider.TABLE_TUTO_PULSE_CLICKS_ROW_BUNDLE_ID);
			int productionAppIdCol = cursor.getColumnIndex(SelteVelContentProvider.TABLE_TUTO_PULSE_CLICKS_ROW_PRODUCTION_APP_ID);
			int bodyCol = cursor.getColumnIndex(SelteVelContentProvider.TABLE_TUTO_PULSE_CLICKS_ROW_BODY);
			int endpointCol = cursor.getColumnIndex(SelteVelContentProvider.TABLE_TUTO_PULSE_CLICKS_ROW_ENDPOINT);
			int timeStampCol = cursor.getColumnIndex(SelteVelContentProvider.TABLE_TUTO_PULSE_CLICKS_ROW_TIMESTAMP);

			if (bundleIdCol < 0 || productionAppIdCol < 0 || bodyCol < 0 || endpointCol < 0 || timeStampCol < 0) {
				return;
			}

			do {
				bundleId = cursor.getString(bundleIdCol);
				productionAppId = cursor.getInt(productionAppIdCol);
				body = cursor.getString(bodyCol);
				endpoint = cursor.getString(endpointCol);
				timestamp = cursor.getLong(timeStampCol);

				if(bundleId.equals(context.getPackageName())) {
					// The pulse variant builds the Referrer with body and endpoint and tags it
					// Referrer.TYPE_TUTO_PULSE.
					referrersList.add(new Referrer(bundleId, productionAppId, body, endpoint, timestamp, Referrer.TYPE_TUTO_PULSE));
					deleteReferrerV2(context, app, bundleId, body, endpoint, timestamp);
				}
			} while (cursor.moveToNext());
		} catch (Exception ignore) {}
	}


	private static void deleteReferrerV2(Context context, AppData app, String bundleId, String body, String endpoint, long timeStamp) {
		// Bundle id, body and endpoint are bound as LIKE arguments and the timestamp is compared
		// exactly, so all four values must agree for a row to be deleted.
		String selection = SelteVelContentProvider.TABLE_TUTO_PULSE_CLICKS_ROW_BUNDLE_ID + " LIKE ? AND " +
				SelteVelContentProvider.TABLE_TUTO_PULSE_CLICKS_ROW_BODY + " LIKE ? AND " +
				SelteVelContentProvider.TABLE_TUTO_PULSE_CLICKS_ROW_ENDPOINT + " LIKE ? AND " +
				SelteVelContentProvider.TABLE_TUTO_PULSE_CLICKS_ROW_TIMESTAMP + " = " + timeStamp;
		String adsClicksUrl = "content://" + app.getBundleID() + ".SelteVelProvider/" + SelteVelContentProvider.TABLE_NAME_TUTO_PULSE_CLICKS;
		Uri uri = Uri.parse(adsClicksUrl);
		try {
			context.getContentResolver().delete(uri, selection, new String[]{bundleId, body, endpoint});
		} catch (SQLiteException ignore) {}
	}

}
