/*
 * Defines a table of text parameters keyed by app id, creates it with the database, and deletes
 * either the rows for one app id or all rows. A single-row delete opens the database through the
 * shared DatabaseManager counter and runs inside a transaction. It closes the database again in a
 * finally block, and all of this happens while holding the lock shared with the other tables.
 */
package com.cymevia.general.database;

import android.database.sqlite.SQLiteDatabase;

import com.cymevia.general.structure.IsEventRecord;
import com.cymevia.general.utils.KPLogger;

public class IsEventTable extends BaseTable {
    private final static String TABLE_NAME = "InstallEventTable";

    //Columns
    private static final String COLUMN_APP_ID = "COLUMN_APP_ID";
    private static final String COLUMN_PARAMS = "COLUMN_PARAMS";

    private final String TAG = IsEventTable.class.getName();

    public IsEventTable(DatabaseManager databaseManager, Object syncObject) {
        super(databaseManager, syncObject);
    }

    public static synchronized void onCreate(SQLiteDatabase sqLiteDatabase) {
        if (sqLiteDatabase != null) {
            String createTableSQL = "CREATE TABLE " + TABLE_NAME + "(" + COLUMN_APP_ID + " TEXT PRIMARY KEY," +
                    COLUMN_PARAMS + " TEXT)";
            sqLiteDatabase.execSQL(createTableSQL);
        }
    }

    public static synchronized void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }

    public synchronized void insertRecord(IsEventRecord record){
        
    }

    public synchronized void deleteRecord(String selectedAppId) {
        if (mDBmanager == null) {
            return;
        }
        synchronized (mSyncObject) {
            // A null app id empties the whole table instead of deleting one row.
            if (selectedAppId == null){
                clearTable(TABLE_NAME);
            } else {
                int deletedRows = 0;
                SQLiteDatabase database = null;
                try
                {
                    database = mDBmanager.handleDatabase(true);
                    database.beginTransaction();

                    deletedRows = database.delete(TABLE_NAME, COLUMN_APP_ID + "=?", new String[]{selectedAppId});
                    deletedRows = deletedRows == -1 ? 0 : deletedRows;

                    database.yieldIfContendedSafely();
                    // Marking the transaction successful is what lets endTransaction commit. If
                    // the delete throws, this step is skipped and endTransaction rolls the
                    // transaction back.
                    database.setTransactionSuccessful();
                } catch (Exception e) {
                    KPLogger.e(TAG, "Error when trying to delete sdk record: " + e.getMessage());
                }finally
                {
                    if(database != null)
                        database.endTransaction();
                    // Runs even after an error, so the open counter stays balanced.
                    mDBmanager.handleDatabase(false);
                }
                printDBLog(DBactionType.DELETE, "Delete Install App SDK record", TABLE_NAME, deletedRows);
            }
        }
    }

}
