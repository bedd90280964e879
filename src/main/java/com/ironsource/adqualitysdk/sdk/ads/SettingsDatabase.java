/*
 * Key/value store in one SQLite table, opened writable through DatabaseHelper when constructed.
 * Every method is synchronized on the instance, so calls from different threads run one after
 * another. putValue writes a key, getValue reads one, and queryInt and queryValues take a key
 * pattern in which each '*' becomes '%', SQL's LIKE wildcard, before it is bound as the selection
 * argument. Each query closes its cursor in a finally block, even when reading throws.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class SettingsDatabase {

    public static final String TABLE_NAME = StringFog.decrypt("", "");
    public static final String KEY_COLUMN = StringFog.decrypt("", "");
    public static final String VALUE_COLUMN = StringFog.decrypt("", "");
    public static final String[] COLUMNS;
    public final SQLiteDatabase database;

    static {
        StringFog.decrypt("", "");
        COLUMNS = new String[]{StringFog.decrypt("", ""), StringFog.decrypt("", "")};
    }

    public SettingsDatabase(final Context context, final String name) {
        database = new DatabaseHelper(context, name).getWritableDatabase();
    }

    public final synchronized int queryInt(final String keyPattern) {
        Cursor cursor = null;
        int result;
        try {
            final String[] selectionArgs = {keyPattern.replace('*', '%')};
            cursor = this.database.query(TABLE_NAME, new String[]{StringFog.decrypt("", "")}, StringFog.decrypt("", ""), selectionArgs, null, null, null);
            if ((cursor != null) && cursor.moveToFirst()) {
                // Reads the first column of the first matching row. A missing row gives 0, which
                // looks the same as a stored 0.
                result = cursor.getInt(0);
            } else {
                result = 0;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    public final synchronized void putValue(final String key, final String value) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put(VALUE_COLUMN, value);
        final String whereClause = StringFog.decrypt("", "");
        // The update runs first; only when it changes no row is the key added and the row written
        // with replace, so a new key is inserted and an existing key keeps its row.
        if (this.database.update(TABLE_NAME, contentValues, whereClause, new String[]{key}) == 0) {
            contentValues.put(SettingsDatabase.KEY_COLUMN, key);
            this.database.replace(SettingsDatabase.TABLE_NAME, (String) null, contentValues);
        }
    }

    public final synchronized String getValue(final String key) {
        Cursor cursor = null;
        String string;
        try {
            String selection = StringFog.decrypt("", "");
            cursor = database.query(TABLE_NAME, COLUMNS, selection, new String[]{key}, null, null, null);
            // Only the first matching row is read, and null means no row matched.
            if (cursor != null && cursor.moveToNext()) {
                string = cursor.getString(cursor.getColumnIndexOrThrow(VALUE_COLUMN));
            } else {
                string = null;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return string;
    }

    public final synchronized HashMap queryValues(final String keyPattern, final int limit) {
        HashMap<String, String> hashMap = null;
        Cursor cursor = null;
        try {
            final String pattern = keyPattern.replace('*', '%');
            String selection = StringFog.decrypt("", "");
            String limitText = null;
            // A limit of 0 or less passes null, which means no row limit.
            if (limit > 0) {
                limitText = Integer.toString(limit);
            }
            cursor = this.database.query(SettingsDatabase.TABLE_NAME, COLUMNS, selection, new String[]{pattern}, null, null, null, limitText);
            // The map is created only after the query returns, so a normal return always yields a
            // map, empty when nothing matches.
            hashMap = new HashMap<String, String>();
            while (cursor != null && cursor.moveToNext()) {
                try {
                    final int columnIndexOrThrow = cursor.getColumnIndexOrThrow(SettingsDatabase.VALUE_COLUMN);
                    // A later row with the same key overwrites the earlier one, and a row whose
                    // column lookup throws IllegalArgumentException is skipped.
                    hashMap.put(cursor.getString(cursor.getColumnIndexOrThrow(SettingsDatabase.KEY_COLUMN)), cursor.getString(columnIndexOrThrow));
                } catch (IllegalArgumentException ex) {
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return hashMap;
    }
}
