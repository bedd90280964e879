/*
 * Wraps SQLite query, insert, update and delete for a content provider. Exceptions are logged and
 * turned into a neutral result (a null cursor, a null URI or zero rows) instead of being thrown.
 * Writes that change at least one row notify observers. On Android 11 (API R) and later they pass
 * a typed change flag; older versions use the plain call. The table, open database and resolver
 * all come from the caller, and none of these methods close them.
 */
package com.seltevel.tools.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Build;

import com.seltevel.utils.Logger;

public class ContentProviderUtils
{
    /**
     * Returns null on any exception, so callers must check it before use; a returned cursor is
     * registered for change notifications on uri.
     */
    public static Cursor tryQuery(String tableName, SQLiteDatabase databaseInstance, ContentResolver contentResolver, Uri uri,
                                  String [] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        Cursor cursor = null;
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        try
        {
            // Strict mode makes query reject some malformed selections, and that rejection lands
            // in the catch below as a null result.
            builder.setStrict(true); // Makes an injection attack more difficult
            builder.setTables(tableName);
            // groupBy and having are fixed to null, so callers cannot group results through this
            // helper.
            cursor = builder.query(databaseInstance, projection, selection, selectionArgs, null, null, sortOrder);
            cursor.setNotificationUri(contentResolver, uri);
        }
        catch (Exception e)
        {
            Logger.d("TutoTools", "Exception: ContentProviderUtils::tryQuery: " + e.getMessage());
            // Also covers a failure in setNotificationUri after the query already produced a
            // cursor, so callers only ever see null or a registered cursor.
            cursor = null;
        }
        return cursor;
    }

    public static Uri tryInsert(String tableName, SQLiteDatabase databaseInstance, ContentResolver contentResolver, Uri uri, ContentValues values)
    {
        Uri result = null;
        try
        {
            long rowId = databaseInstance.insert(tableName, null, values);
            // insert returns -1 on failure and rowids start at 1, so only positive ids count as
            // success; otherwise result stays null and no one is notified.
            if (rowId > 0)
            {
                result = ContentUris.withAppendedId(uri, rowId);

                // The three-argument notifyChange and NOTIFY_INSERT exist only from API 30, hence
                // the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                {
                    contentResolver.notifyChange(result, null, ContentResolver.NOTIFY_INSERT);
                }
                else
                {
                    contentResolver.notifyChange(result, null);
                }
            }
        }
        catch (Exception e) { Logger.d("TutoTools", "Exception: ContentProviderUtils::tryInsert: " + e.getMessage()); }
        return result;
    }

    public static int tryUpdate(String tableName, SQLiteDatabase databaseInstance, ContentResolver contentResolver,
            Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        int rowCount = 0;
        try
        {
            rowCount = databaseInstance.update(tableName, values, selection, selectionArgs);
            // Observers hear nothing when no row matched; the method then quietly returns 0.
            if (rowCount > 0)
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                {
                    // Unlike insert, this notifies the uri passed in rather than a per-row URI.
                    contentResolver.notifyChange(uri, null, ContentResolver.NOTIFY_UPDATE);
                }
                else
                {
                    contentResolver.notifyChange(uri, null);
                }
            }
        }
        catch (Exception e) { Logger.d("TutoTools", "Exception: ContentProviderUtils::tryUpdate: " + e.getMessage()); }
        return rowCount;
    }

    public static int tryDelete(String tableName, SQLiteDatabase databaseInstance, ContentResolver contentResolver,
            Uri uri, String selection, String[] selectionArgs)
    {
        int rowCount = 0;
        try
        {
            // A null selection deletes every row, and rowCount then reports how many went.
            rowCount = databaseInstance.delete(tableName, selection, selectionArgs);
            if (rowCount > 0)
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                {
                    contentResolver.notifyChange(uri, null, ContentResolver.NOTIFY_DELETE);
                }
                else
                {
                    contentResolver.notifyChange(uri, null);
                }
            }
        }
        catch (Exception e) { Logger.d("TutoTools", "Exception: ContentProviderUtils::tryDelete: " + e.getMessage()); }
        // Stays 0 when delete threw, so callers cannot tell a failure from a delete that matched
        // nothing.
        return rowCount;
    }
}
