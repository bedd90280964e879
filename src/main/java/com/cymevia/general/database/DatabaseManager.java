/*
 * Opens the app's single SQLite database through SQLiteOpenHelper and creates the event and
 * configuration tables when the database is first created. It hands out one instance of each table
 * class, and both tables receive the same lock object. Callers share one manager through
 * getInstance. Table code brackets each use of the database with handleDatabase(true) and
 * handleDatabase(false), and a counter keeps the connection open while any such use is in
 * progress.
 */
package com.cymevia.general.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cymevia.general.utils.KPLogger;

public class DatabaseManager extends SQLiteOpenHelper {
    private static DatabaseManager mDatabaseManager;
    public static final String DATABASE_NAME = "KP_SDK_DATATBASE_1";
    private static final int DATABASE_VERSION = 1;
    private static final String TAG = "DatabaseManager";

    /**
     * Passed to both tables so that their operations, which synchronize on it, don't interleave.
     */
    protected final Object mSyncObject = new Object();
    /**
     * Number of handleDatabase(true) calls not yet matched by a handleDatabase(false) call.
     */
    private int mOpenCounter;
    private SQLiteDatabase mDatabase;
    private IsEventTable mIsEventTable;
    private ConfigurationTable mConfigurationTable;

    public DatabaseManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        initDatabase();
    }

    private void initDatabase() {
        mIsEventTable = new IsEventTable(this, mSyncObject);
        mConfigurationTable = new ConfigurationTable(this, mSyncObject);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        IsEventTable.onCreate(db);
        ConfigurationTable.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        IsEventTable.onUpgrade(db, oldVersion, newVersion);
        ConfigurationTable.onUpgrade(db, oldVersion, newVersion);
    }

    public IsEventTable getIsEventTable(){
        return mIsEventTable;
    }
    
    public ConfigurationTable getConfigTable(){
        return mConfigurationTable;
    }

    public synchronized SQLiteDatabase handleDatabase(boolean shouldInitiate) {
        if (shouldInitiate) { // when open database
            mOpenCounter++;
            // Only the first open fetches the database. For example, three opens followed by two
            // closes leave the counter at 1 and the connection open; the third close takes the
            // counter to 0 and closes the connection.
            if (mOpenCounter == 1)
                try {
                    mDatabase = getWritableDatabase();
                } catch (Exception e) {
                    KPLogger.e(TAG, "Error when trying to open database: " + e.getMessage());
                }
        } else { // when close database
            if (mOpenCounter > 0)
                mOpenCounter--;
            if (mOpenCounter == 0)
                try {
                    if (mDatabase != null)
                        mDatabase.close();
                } catch (Exception e) {
                    KPLogger.e(TAG, "Error when trying to close database: " + e.getMessage());
                }
        }

        return mDatabase;
    }

    public static synchronized DatabaseManager getInstance(Context applicationContext) {
        if (mDatabaseManager == null) {
            mDatabaseManager = new DatabaseManager(applicationContext);
        }
        return mDatabaseManager;
    }
}
