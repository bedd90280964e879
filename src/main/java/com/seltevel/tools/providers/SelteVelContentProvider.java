/*
 * Exposes one SQLite database as a content provider whose authority is built from the host package
 * name, so clients address its five click-tracking and preference tables by URI. onCreate fills
 * the static authority, URI matcher and CONTENT_URI fields, then opens the database through the
 * nested helper, which creates every table on first open and reruns the same CREATE IF NOT EXISTS
 * statements on upgrade. update, delete, query and insert each map the URI to a table name through
 * the matcher and hand the work to ContentProviderUtils with the shared database handle. The
 * static URIs stay null until onCreate has run, so code that uses them depends on the provider
 * being created first.
 */
package com.seltevel.tools.providers;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.seltevel.tools.utils.ContentProviderUtils;
import com.seltevel.utils.Logger;

public class SelteVelContentProvider extends ContentProvider {
    private static final String DATABASE_NAME = "seltevel";

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which only reruns the CREATE IF NOT
     * EXISTS statements, so a bump adds any newly declared table but leaves the columns of
     * existing tables as they were.
     */
    private static final int DATABASE_VERSION = 4;

    /**
     * The table and column names are public so that client code, such as TutoAdsPrefsManager,
     * builds ContentValues, selections and URIs from the same strings the schema uses.
     */
    public static final String TABLE_NAME_SHARED_PREFERENCES = "sharedPrefs";
    public static final String TABLE_SHARED_PREFERENCES_ROW_PREF_KEY = "pref_key";
    public static final String TABLE_SHARED_PREFERENCES_ROW_PREF_VALUE = "pref_value";

    public static final String TABLE_NAME_TUTO_ADS_CLICKS = "tutoAdsClicks";
    public static final String TABLE_TUTO_ADS_CLICKS_ROW_BUNDLE_ID = "bundle_id";
    public static final String TABLE_TUTO_ADS_CLICKS_ROW_PRODUCTION_APP_ID = "production_app_id";
    public static final String TABLE_TUTO_ADS_CLICKS_ROW_REFERRER = "referrer";
    public static final String TABLE_TUTO_ADS_CLICKS_ROW_TIMESTAMP = "timestamp";

    /**
     * The pulse table is stored under the name "tutoAdsClicksV2", and onCreate repeats that
     * literal in the matcher and content URI instead of using this constant, so a rename has to
     * change all three places together.
     */
    public static final String TABLE_NAME_TUTO_PULSE_CLICKS = "tutoAdsClicksV2";
    public static final String TABLE_TUTO_PULSE_CLICKS_ROW_BUNDLE_ID = "bundle_id";
    public static final String TABLE_TUTO_PULSE_CLICKS_ROW_PRODUCTION_APP_ID = "production_app_id";
    public static final String TABLE_TUTO_PULSE_CLICKS_ROW_BODY = "body";
    public static final String TABLE_TUTO_PULSE_CLICKS_ROW_ENDPOINT = "endpoint";
    public static final String TABLE_TUTO_PULSE_CLICKS_ROW_TIMESTAMP = "timestamp";
    public static final String TABLE_TUTO_PULSE_CLICKS_ROW_METADATA = "metadata";

    public static final String TABLE_NAME_SUBSCRIPTION_CLICKS = "subscriptionClicks";
    public static final String TABLE_SUBSCRIPTION_CLICKS_ROW_BUNDLE_ID = "bundle_id";
    public static final String TABLE_SUBSCRIPTION_CLICKS_ROW_REFERRER = "referrer";
    public static final String TABLE_SUBSCRIPTION_CLICKS_ROW_TIMESTAMP = "timestamp";

    public static final String TABLE_NAME_INSTALL_TRACKER = "installTracker";
    public static final String TABLE_INSTALL_TRACKER_ROW_CLICK_TIMESTAMP = "click_timestamp";
    public static final String TABLE_INSTALL_TRACKER_ROW_KEYWORD = "keyword";
    public static final String TABLE_INSTALL_TRACKER_ROW_SOURCE = "source";
    public static final String TABLE_INSTALL_TRACKER_ROW_TARGET = "target";
    public static final String TABLE_INSTALL_TRACKER_ROW_REFERRER = "referrer";

    /**
     * SQLite does not enforce the lengths written in type names such as TEXT (1024), and BIGINT
     * (15) gets integer affinity, so these sizes document intent rather than limit values.
     */
    public static final String CREATE_DB_TABLE_SHARED_PREFERENCES =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_SHARED_PREFERENCES +
                    " (" +
                    TABLE_SHARED_PREFERENCES_ROW_PREF_KEY + " TEXT (1024) NOT NULL, " +
                    TABLE_SHARED_PREFERENCES_ROW_PREF_VALUE + " TEXT (1024) NOT NULL);";

    /**
     * No table declares a primary key, so rows are identified only by their column values; the
     * delete helpers in TutoAdsPrefsManager match bundle id, referrer and timestamp together for
     * that reason.
     */
    public static final String CREATE_DB_TABLE_TUTO_ADS_CLICKS =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_TUTO_ADS_CLICKS +
                    " (" +
                    TABLE_TUTO_ADS_CLICKS_ROW_BUNDLE_ID + " TEXT (256)  NOT NULL, " +
                    TABLE_TUTO_ADS_CLICKS_ROW_PRODUCTION_APP_ID + " INT (10)  NOT NULL, " +
                    TABLE_TUTO_ADS_CLICKS_ROW_REFERRER + "  TEXT (512)  NOT NULL, " +
                    TABLE_TUTO_ADS_CLICKS_ROW_TIMESTAMP + " BIGINT (15) NOT NULL);";

    /**
     * Here production_app_id is TEXT while the older clicks table makes it INT, and metadata is
     * the only nullable column in the schema; clients read columns by name, so the differing
     * column order does not matter.
     */
    public static final String CREATE_DB_TABLE_TUTO_PULSE_CLICKS =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_TUTO_PULSE_CLICKS +
                    " (" +
                    TABLE_TUTO_PULSE_CLICKS_ROW_TIMESTAMP + " BIGINT (15) NOT NULL, " +
                    TABLE_TUTO_PULSE_CLICKS_ROW_PRODUCTION_APP_ID + " TEXT (256)  NOT NULL, " +
                    TABLE_TUTO_PULSE_CLICKS_ROW_BUNDLE_ID + " TEXT (512)  NOT NULL, " +
                    TABLE_TUTO_PULSE_CLICKS_ROW_ENDPOINT + " TEXT (256)  NOT NULL, " +
                    TABLE_TUTO_PULSE_CLICKS_ROW_BODY + " TEXT (512)  NOT NULL," +
                    TABLE_TUTO_PULSE_CLICKS_ROW_METADATA + " TEXT (512));";

    public static final String CREATE_DB_TABLE_SUBSCRIPTION_CLICKS =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_SUBSCRIPTION_CLICKS +
                    " (" +
                    TABLE_SUBSCRIPTION_CLICKS_ROW_BUNDLE_ID + " TEXT (256)  NOT NULL, " +
                    TABLE_SUBSCRIPTION_CLICKS_ROW_REFERRER + "  TEXT (512)  NOT NULL, " +
                    TABLE_SUBSCRIPTION_CLICKS_ROW_TIMESTAMP + " BIGINT (15) NOT NULL);";

    public static final String CREATE_DB_TABLE_INSTALL_TRACKER =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_INSTALL_TRACKER +
                    " (" +
                    TABLE_INSTALL_TRACKER_ROW_CLICK_TIMESTAMP + " BIGINT (15) NOT NULL, " +
                    TABLE_INSTALL_TRACKER_ROW_KEYWORD + " TEXT (256)  NOT NULL, " +
                    TABLE_INSTALL_TRACKER_ROW_SOURCE + " TEXT (512)  NOT NULL, " +
                    TABLE_INSTALL_TRACKER_ROW_TARGET + " TEXT (512)  NOT NULL, " +
                    TABLE_INSTALL_TRACKER_ROW_REFERRER + " TEXT (512)  NOT NULL);";



    /**
     * Static, so every instance in the process shares it; it is set in onCreate from the package
     * name and stays null until then.
     */
    private static String AUTHORITY;

    /**
     * Codes returned by the matcher; they are distinct and positive so that UriMatcher.NO_MATCH
     * (-1) always falls through to the default branches.
     */
    private static final int INDEX_SHARED_PREFERENCES = 1;
    private static final int INDEX_TUTO_ADS_CLICKS = 2;
    private static final int INDEX_SUBSCRIPTION_CLICKS = 3;
    private static final int INDEX_INSTALL_TRACKER = 4;
    private static final int INDEX_TUTO_PULSE_CLICKS = 5;

    private static UriMatcher uri_matcher;
    /**
     * Stays null if opening failed in onCreate, and is passed on unchanged to every
     * ContentProviderUtils call.
     */
    private SQLiteDatabase database;

    private static String URL_BASE;

    /**
     * Filled in onCreate; reading one before the provider is created gives null.
     */
    public static Uri CONTENT_URI_SHARED_PREFERENCES;
    public static Uri CONTENT_URI_TUTO_ADS_CLICKS;
    public static Uri CONTENT_URI_SUBSCRIPTION_CLICKS;
    public static Uri CONTENT_URI_INSTALL_TRACKER;
    public static Uri CONTENT_URI_TUTO_PULSE_CLICKS;

    /**
     * Opens the "seltevel" database at DATABASE_VERSION and runs the schema callbacks below on
     * first creation or on a version increase.
     */
    private static class DatabaseManager extends SQLiteOpenHelper {

        DatabaseManager(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            // All five tables are created on first open; the same list is reused on upgrade.
            database.execSQL(CREATE_DB_TABLE_SHARED_PREFERENCES);
            database.execSQL(CREATE_DB_TABLE_TUTO_ADS_CLICKS);
            database.execSQL(CREATE_DB_TABLE_SUBSCRIPTION_CLICKS);
            database.execSQL(CREATE_DB_TABLE_INSTALL_TRACKER);
            database.execSQL(CREATE_DB_TABLE_TUTO_PULSE_CLICKS);
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            // An exception here is logged and swallowed, so the helper still finishes opening at
            // the new version and will not call onUpgrade again for it.
            try {
                Logger.d("Upgrading db from version " + oldVersion + " to " + newVersion);

                // Because every statement uses IF NOT EXISTS, existing tables and their rows are
                // left intact and only missing tables are added.
                onCreate(database);
            } catch (Exception e) {
                Logger.d("TutoTools", "Exception: SelteVelContentProvider::onUpgrade: " + e.getMessage());
            }
        }
    }

    @Override
    public boolean onCreate() {
        AUTHORITY = getContext().getPackageName() + ".SelteVelProvider";
        URL_BASE = "content://" + AUTHORITY + "/";
        // Only the bare table paths are registered, with no "/#" id patterns, so a URI with an
        // extra path segment matches nothing and goes to the default branch.
        uri_matcher = new UriMatcher(UriMatcher.NO_MATCH);
        uri_matcher.addURI(AUTHORITY, "sharedPrefs", INDEX_SHARED_PREFERENCES);
        uri_matcher.addURI(AUTHORITY, "tutoAdsClicks", INDEX_TUTO_ADS_CLICKS);
        uri_matcher.addURI(AUTHORITY, "subscriptionClicks", INDEX_SUBSCRIPTION_CLICKS);
        uri_matcher.addURI(AUTHORITY, "installTracker", INDEX_INSTALL_TRACKER);
        uri_matcher.addURI(AUTHORITY, "tutoAdsClicksV2", INDEX_TUTO_PULSE_CLICKS);

        // Built from the same base and path strings as the matcher entries, so each content URI
        // matches its own table code.
        CONTENT_URI_SHARED_PREFERENCES = Uri.parse(URL_BASE + "sharedPrefs");
        CONTENT_URI_TUTO_ADS_CLICKS = Uri.parse(URL_BASE + "tutoAdsClicks");
        CONTENT_URI_SUBSCRIPTION_CLICKS = Uri.parse(URL_BASE + "subscriptionClicks");
        CONTENT_URI_INSTALL_TRACKER = Uri.parse(URL_BASE + "installTracker");
        CONTENT_URI_TUTO_PULSE_CLICKS = Uri.parse(URL_BASE + "tutoAdsClicksV2");

        // getWritableDatabase can throw SQLiteException, for example when the file cannot be
        // opened; it is logged and the database field stays null.
        try {
            DatabaseManager dbManager = new DatabaseManager(getContext());
            database = dbManager.getWritableDatabase();

            Logger.d("Database is not null: " + (database != null));
        } catch (SQLiteException e) {
            Logger.d("TutoTools", "Exception: SelteVelContentProvider::onCreate: " + e.getMessage());
        }

        // Returning false tells the system the provider failed to load; the URI fields above are
        // set either way.
        return database != null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String whereClause, String[] whereArgs) {
        // The table name only selects which table ContentProviderUtils.tryUpdate works on; its row
        // count is returned as is, and an unmatched URI returns 0 without touching the database.
        String table = null;

        ContentResolver contentResolver = getContext().getContentResolver();
        switch (uri_matcher.match(uri)) {
            case INDEX_SHARED_PREFERENCES:
                table = TABLE_NAME_SHARED_PREFERENCES;
                return ContentProviderUtils.tryUpdate(table, database, contentResolver, uri, values, whereClause, whereArgs);
            case INDEX_TUTO_ADS_CLICKS:
                table = TABLE_NAME_TUTO_ADS_CLICKS;
                return ContentProviderUtils.tryUpdate(table, database, contentResolver, uri, values, whereClause, whereArgs);
            case INDEX_SUBSCRIPTION_CLICKS:
                table = TABLE_NAME_SUBSCRIPTION_CLICKS;
                return ContentProviderUtils.tryUpdate(table, database, contentResolver, uri, values, whereClause, whereArgs);
            case INDEX_INSTALL_TRACKER:
                table = TABLE_NAME_INSTALL_TRACKER;
                return ContentProviderUtils.tryUpdate(table, database, contentResolver, uri, values, whereClause, whereArgs);
            case INDEX_TUTO_PULSE_CLICKS:
                table = TABLE_NAME_TUTO_PULSE_CLICKS;
                return ContentProviderUtils.tryUpdate(table, database, contentResolver, uri, values, whereClause, whereArgs);
            default:
                return 0;
        }
    }

    @Override
    public int delete(Uri uri, String whereClause, String[] whereArgs) {
        // Same routing as update: a matched table goes to ContentProviderUtils.tryDelete and its
        // count is returned, an unmatched URI deletes nothing and returns 0.
        String table = null;

        ContentResolver contentResolver = getContext().getContentResolver();
        switch (uri_matcher.match(uri)) {
            case INDEX_SHARED_PREFERENCES:
                table = TABLE_NAME_SHARED_PREFERENCES;
                return ContentProviderUtils.tryDelete(table, database, contentResolver, uri, whereClause, whereArgs);
            case INDEX_TUTO_ADS_CLICKS:
                table = TABLE_NAME_TUTO_ADS_CLICKS;
                return ContentProviderUtils.tryDelete(table, database, contentResolver, uri, whereClause, whereArgs);
            case INDEX_SUBSCRIPTION_CLICKS:
                table = TABLE_NAME_SUBSCRIPTION_CLICKS;
                return ContentProviderUtils.tryDelete(table, database, contentResolver, uri, whereClause, whereArgs);
            case INDEX_INSTALL_TRACKER:
                table = TABLE_NAME_INSTALL_TRACKER;
                return ContentProviderUtils.tryDelete(table, database, contentResolver, uri, whereClause, whereArgs);
            case INDEX_TUTO_PULSE_CLICKS:
                table = TABLE_NAME_TUTO_PULSE_CLICKS;
                return ContentProviderUtils.tryDelete(table, database, contentResolver, uri, whereClause, whereArgs);
            default:
                return 0;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // An unmatched URI returns a null cursor, which callers have to handle;
        // TutoAdsPrefsManager checks for null before reading.
        String table;

        ContentResolver contentResolver = getContext().getContentResolver();
        switch (uri_matcher.match(uri)) {
            case INDEX_SHARED_PREFERENCES:
                table = TABLE_NAME_SHARED_PREFERENCES;
                return ContentProviderUtils.tryQuery(table, database, contentResolver, uri, projection, selection, selectionArgs, sortOrder);
            case INDEX_TUTO_ADS_CLICKS:
                table = TABLE_NAME_TUTO_ADS_CLICKS;
                return ContentProviderUtils.tryQuery(table, database, contentResolver, uri, projection, selection, selectionArgs, sortOrder);
            case INDEX_SUBSCRIPTION_CLICKS:
                table = TABLE_NAME_SUBSCRIPTION_CLICKS;
                return ContentProviderUtils.tryQuery(table, database, contentResolver, uri, projection, selection, selectionArgs, sortOrder);
            case INDEX_INSTALL_TRACKER:
                table = TABLE_NAME_INSTALL_TRACKER;
                return ContentProviderUtils.tryQuery(table, database, contentResolver, uri, projection, selection, selectionArgs, sortOrder);
            case INDEX_TUTO_PULSE_CLICKS:
                table = TABLE_NAME_TUTO_PULSE_CLICKS;
                return ContentProviderUtils.tryQuery(table, database, contentResolver, uri, projection, selection, selectionArgs, sortOrder);
            default:
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Each matched table is passed to ContentProviderUtils.tryInsert, whose returned URI is
        // handed back; an unmatched URI returns null and inserts nothing.
        String tableName;

        ContentResolver contentResolver = getContext().getContentResolver();
        switch (uri_matcher.match(uri)) {
            case INDEX_SHARED_PREFERENCES:
                tableName = TABLE_NAME_SHARED_PREFERENCES;
                return ContentProviderUtils.tryInsert(tableName, database, contentResolver, uri, values);
            case INDEX_TUTO_ADS_CLICKS:
                tableName = TABLE_NAME_TUTO_ADS_CLICKS;
                return ContentProviderUtils.tryInsert(tableName, database, contentResolver, uri, values);
            case INDEX_SUBSCRIPTION_CLICKS:
                tableName = TABLE_NAME_SUBSCRIPTION_CLICKS;
                return ContentProviderUtils.tryInsert(tableName, database, contentResolver, uri, values);
            case INDEX_INSTALL_TRACKER:
                tableName = TABLE_NAME_INSTALL_TRACKER;
                return ContentProviderUtils.tryInsert(tableName, database, contentResolver, uri, values);
            case INDEX_TUTO_PULSE_CLICKS:
                tableName = TABLE_NAME_TUTO_PULSE_CLICKS;
                return ContentProviderUtils.tryInsert(tableName, database, contentResolver, uri, values);
            default:
                return null;
        }
    }
}
