/*
 * Defines a key/value table of text properties keyed by a property key, and creates it when
 * DatabaseManager first builds the database; an upgrade leaves it unchanged.
 */
package com.cymevia.general.database;

import android.database.sqlite.SQLiteDatabase;

public class ConfigurationTable extends BaseTable {
    public static final String TABLE_NAME = "PropertiesTable";
    private static final String COLUMN_PROPERTY_KEY = "COLUMN_PROPERTY_KEY";
    private static final String COLUMN_PROPERTY_VALUE = "COLUMN_PROPERTY_VALUE";

    private final String TAG = ConfigurationTable.class.getName();

    public ConfigurationTable(DatabaseManager databaseManager, Object syncObject) {
        super(databaseManager, syncObject);
    }

    public static synchronized void onCreate(SQLiteDatabase sqLiteDatabase) {
        if (sqLiteDatabase != null) {
            // The key column is the primary key, so two rows can't share one key.
            String createTableSQL = "CREATE TABLE " + TABLE_NAME + "(" + COLUMN_PROPERTY_KEY + " TEXT PRIMARY KEY ," +
                    COLUMN_PROPERTY_VALUE + " TEXT)";
            sqLiteDatabase.execSQL(createTableSQL);
        }
    }

    /**
     * Leaves the table as it is on any version change.
     */
    public static synchronized void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }
}
