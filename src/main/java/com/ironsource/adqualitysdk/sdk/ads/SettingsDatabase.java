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

    public SettingsDatabase(final Context context, final String s) {
        database = new DatabaseHelper(context, s).getWritableDatabase();
    }

    public final synchronized int queryInt(final String s) {
        Cursor cursor = null;
        int result;
        try {
            final String[] selectionArgs = {s.replace('*', '%')};
            cursor = this.database.query(TABLE_NAME, new String[]{StringFog.decrypt("", "")}, StringFog.decrypt("", ""), selectionArgs, null, null, null);
            if ((cursor != null) && cursor.moveToFirst()) {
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

    public final synchronized void putValue(final String s, final String s2) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put(VALUE_COLUMN, s2);
        final String whereClause = StringFog.decrypt("", "");
        if (this.database.update(TABLE_NAME, contentValues, whereClause, new String[]{s}) == 0) {
            contentValues.put(SettingsDatabase.KEY_COLUMN, s);
            this.database.replace(SettingsDatabase.TABLE_NAME, (String) null, contentValues);
        }
    }

    public final synchronized String getValue(final String s) {
        Cursor cursor = null;
        String string;
        try {
            String selection = StringFog.decrypt("", "");
            cursor = database.query(TABLE_NAME, COLUMNS, selection, new String[]{s}, null, null, null);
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

    public final synchronized HashMap queryValues(final String s, final int n) {
        HashMap<String, String> hashMap = null;
        Cursor cursor = null;
        try {
            final String pattern = s.replace('*', '%');
            String selection = StringFog.decrypt("", "");
            String value = null;
            if (n > 0) {
                value = Integer.toString(n);
            }
            cursor = this.database.query(SettingsDatabase.TABLE_NAME, COLUMNS, selection, new String[]{pattern}, null, null, null, value);
            hashMap = new HashMap<String, String>();
            while (cursor != null && cursor.moveToNext()) {
                try {
                    final int columnIndexOrThrow = cursor.getColumnIndexOrThrow(SettingsDatabase.VALUE_COLUMN);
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
