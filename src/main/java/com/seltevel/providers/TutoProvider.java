/*
 * Exposes a single SQLite table of stored referrers (bundle id, production app id, referrer text,
 * timestamp) through a ContentProvider. onCreate derives the authority from the bundle id, fills
 * the static authority, content URI and UriMatcher, and opens the database through the nested
 * SQLiteOpenHelper; until it has run those statics are null. insert, query and delete act only on
 * the exact "referrers" path and notify content observers of changes.
 */
package com.seltevel.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.seltevel.tools.utils.Data;

public class TutoProvider extends ContentProvider
{
    
    /**
     * Database Specific Constants
     */
    
    // Name of Database
    private static final String DATABASE_NAME = "seltevel";
    // Version of Database
    private static final int DATABASE_VERSION = 1;
    
    
    /**
     * Tables specific constants
     */
    
    // Name of table referrers
    public static final String TABLE_NAME_REFERRERS = "referrers";
    // Row bundle id
    public static final String TABLE_REFERRERS_ROW_BUNDLE_ID = "bundle_id";
    // Row production app id
    public static final String TABLE_REFERRERS_ROW_PRODUCTION_APP_ID = "production_app_id";
    // Row referrer
    public static final String TABLE_REFERRERS_ROW_REFERRER = "referrer";
    // Row timestamp
    public static final String TABLE_REFERRERS_ROW_TIMESTAMP = "timestamp";
    
    /**
     * Provider specific constants
     */
    
    private static String PROVIDER_NAME = null;
    /**
     * Null until onCreate runs, as are PROVIDER_NAME, CONTENT_URI_AD_CLICKS and uri_matcher, so no
     * URI can be built from them before the provider is created.
     */
    private static String URL_BASE = null;
    
  	// Providers URI for table referrers
    public static Uri CONTENT_URI_AD_CLICKS = null;
    
    /**
     *  Private Constants
     */
    
    private static final int INDEX_REFERRER = 1;
    
    // UriMatcher
    private static UriMatcher uri_matcher = null;
    
    // Create table referrers
    private static final String CREATE_DB_TABLE_AD_CLICKS =
			"CREATE TABLE " + TABLE_NAME_REFERRERS + " (" +
					TABLE_REFERRERS_ROW_BUNDLE_ID + " TEXT (256) " + " NOT NULL, " +
					TABLE_REFERRERS_ROW_PRODUCTION_APP_ID + " INT (10) "+ " NOT NULL, " +
					TABLE_REFERRERS_ROW_REFERRER + "  TEXT (512) " + " NOT NULL, " +
					TABLE_REFERRERS_ROW_TIMESTAMP + " BIGINT (15)" + " NOT NULL" +
					");";
    
	// Database
	private SQLiteDatabase database;
    
    @Override
	public boolean onCreate()
	{
		// Get provider name as per bundle id
    	PROVIDER_NAME = getProcessedBundleId(getContext()) + ".tutoprovider";
    	URL_BASE = "content://" + PROVIDER_NAME + "/";
    	
    	uri_matcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Only the bare "referrers" path maps to INDEX_REFERRER; an id-suffixed URI such as the
        // ones insert returns gives NO_MATCH.
        uri_matcher.addURI(PROVIDER_NAME,TABLE_NAME_REFERRERS,INDEX_REFERRER);
        
        // Create uris for all tables
        CONTENT_URI_AD_CLICKS = Uri.parse(URL_BASE + TABLE_NAME_REFERRERS);
        
        // Initiate database
        Context context = getContext();
		try
		{
			databaseManager dbmanager = new databaseManager(context);
			database = dbmanager.getWritableDatabase();
		}
		catch (SQLiteException e)
		{
		}
		return (database != null);
	}
	
	@Override
	public Uri insert(Uri uri, ContentValues values)
	{
		long row = 0;
		Uri newUri = null;
		switch (uri_matcher.match(uri))
		{
		case INDEX_REFERRER:
			{
				row = database.insert(TABLE_NAME_REFERRERS, null, values);
				// SQLiteDatabase.insert returns -1 on failure, so a positive row id is required
				// before building the row URI; otherwise null is returned with no notification.
				if (row > 0)
				{
					newUri = ContentUris.withAppendedId(CONTENT_URI_AD_CLICKS, row);
				}
			}
			break;
		}
		
		if (newUri == null)
		{
			return null;
		}
		
		getContext().getContentResolver().notifyChange(newUri, null);
		return newUri;
	}
	
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
	{
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
		
		// Unmatched URIs return null; selection and sort order pass straight to SQLite with no
		// grouping.
		switch (uri_matcher.match(uri))
		{
		case INDEX_REFERRER:
			{
				queryBuilder.setTables(TABLE_NAME_REFERRERS);
			}
			break;
		
		default:
			{
				return null;
			}
		}
		
		Cursor cursor = queryBuilder.query(
				database,
				projection,
				selection,
				selectionArgs,
				null,
				null,
				sortOrder
				);
		/**
		 * register to watch a content URI for changes
		 */
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}
	
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs)
	{
		int count = 0;
		switch (uri_matcher.match(uri))
		{
		case INDEX_REFERRER:
			{
				count = database.delete(TABLE_NAME_REFERRERS, selection, selectionArgs);
			}
			break;
		}
		
		// Observers are notified even when the URI did not match and nothing was deleted.
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}
	
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
	{
		int count = 0;
		return count;
	}
	
	@Override
	public String getType(Uri uri)
	{
		switch (uri_matcher.match(uri))
		{
		case INDEX_REFERRER:
		default:
			{
				throw new IllegalArgumentException("Unsupported URI: " + uri);
			}
		}
	}
	
	private String getProcessedBundleId(Context _context)
	{
		String bundle_id = Data.getBundleID(_context);
		
		// Strips "air." only when it is a prefix: "air.com.x" becomes "com.x", while "com.air.x"
		// is unchanged.
		if(bundle_id.indexOf("air.") == 0)
		{
			bundle_id = bundle_id.substring(4);
		}
		
		return bundle_id;
	}
	
	private static class databaseManager extends SQLiteOpenHelper
	{
		databaseManager(Context _context)
		{
			super(_context, DATABASE_NAME, null, DATABASE_VERSION);
		}
		
		@Override
		public void onCreate(SQLiteDatabase db)
		{
			db.execSQL(CREATE_DB_TABLE_AD_CLICKS);
		}
		
		/**
		 * Any version change drops the referrers table and recreates it empty, losing stored
		 * referrers.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_REFERRERS);
			onCreate(db);
		}
	}
}
