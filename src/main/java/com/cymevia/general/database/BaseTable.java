/*
 * Base for the SQLite table classes. It holds the DatabaseManager that opens and closes the
 * database, and a lock object that subclasses synchronize on. It offers a debug-only log line for
 * insert, update, delete and load counts, and it can empty a whole table.
 */
package com.cymevia.general.database;

import android.database.sqlite.SQLiteDatabase;

import com.cymevia.general.utils.ConstantDef;
import com.cymevia.general.utils.KPLogger;

public class BaseTable {
    public enum DBactionType {
        INSERT, UPDATE, DELETE, LOAD
    }

    protected DatabaseManager mDBmanager;
    /**
     * DatabaseManager passes its one lock object to both of its tables, so table operations that
     * synchronize on it run one at a time.
     */
    protected final Object mSyncObject;
    @SuppressWarnings("unused")
    private final String TAG = "BaseTable";

    public BaseTable(DatabaseManager databaseManager, Object syncObject) {
        mDBmanager = databaseManager;
        mSyncObject = syncObject;
    }

    public static void printDBLog(DBactionType actionType, String tag,
                                  String tableName, int recordCount) {

        // The message is built and logged only when ConstantDef.DGM is set; otherwise the call
        // does nothing.
        if (ConstantDef.DGM) {
            String logMsg = "";

            switch (actionType) {
                case INSERT:
                    logMsg = "KD (" + tag + ")  : Inserted [" + recordCount + "] items into "
                            + tableName + "DB Table";
                    break;
                case UPDATE:
                    logMsg = "KD (" + tag + ") :  Updated [" + recordCount + "] items at "
                            + tableName + "DB Table";
                    break;
                case DELETE:
                    logMsg = "KD (" + tag + ") :  Deleted [" + recordCount + "] items from "
                            + tableName + "DB Table";
                    break;
                case LOAD:
                    logMsg = "KD (" + tag + ") :  Loaded [" + recordCount + "] items from "
                            + tableName + "DB Table";
                    break;
            }
            KPLogger.i("DataBase Print Log", logMsg);
        }
    }

    public void clearTable(String tableName) {
        if (mDBmanager == null) {
            return;
        }
        synchronized (mSyncObject) {
            // Opening raises the manager's open counter, and the matching handleDatabase(false)
            // below lowers it; the connection closes only when the counter reaches zero.
            SQLiteDatabase database = mDBmanager.handleDatabase(true);

            int deletedRows = database.delete(tableName, null, null);
            // A -1 result is reported as zero deleted rows.
            int recordCount = deletedRows == -1 ? 0 : deletedRows;

            printDBLog(DBactionType.DELETE, "clearTable", tableName, recordCount);

            mDBmanager.handleDatabase(false);
        }
    }
}
