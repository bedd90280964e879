/*
 * SQLiteOpenHelper at schema version 1 that runs its creation statements when the database is
 * first created. Upgrades do nothing.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // The first statement runs only on a writable database; the second runs in every case.
        if (!database.isReadOnly()) {
            database.execSQL(StringFog.decrypt("", ""));
        }
        database.execSQL(StringFog.decrypt("", ""));
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
