/*
 * Writes tagged messages to Android's log, using the tag KPLogger when none is given. Debug
 * messages appear only while ConstantDef.DGM is true; info, warning and error messages are logged
 * unconditionally. String.valueOf turns a null message into the text null.
 */
package com.cymevia.general.utils;

import android.util.Log;

public class KPLogger {
    private static final String TAG = "KPLogger";

    public static void d(String message) {
        d(TAG, message);
    }

    public static void d(String tag, String message) {
        if (ConstantDef.DGM) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w(String message) {
        w(TAG, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void e(String message) {
        e(TAG, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
