/*
 * Each public method of the SDK log ends in print. print drops the message unless debugMode is on
 * or logLevel.shouldPrintLog admits the requested level. It then picks the Android Log method by
 * level. The overloads differ only in the level they ask for, whether the public tag replaces the
 * private one, and what they append to the message: a JSON object, an AdQualityException detail,
 * or a stack trace. Both volatile fields are read afresh on every call from any thread.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

import org.json.JSONObject;

/**
 * The SDK's log: prints a message when the configured level lets it through, or every message in debug mode.
 * Messages marked public print at the info level, the others at the debug level.
 */
public abstract class Log2 {
    /**
     * The default is WARNING. Whether INFO and DEBUG messages pass is decided by
     * ISAdQualityLogLevel.shouldPrintLog, unless debugMode bypasses the check.
     */
    public static volatile ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.WARNING;
    public static volatile boolean debugMode = false;

    public static ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static String buildTag(String tag) {
        return tag;
    }

    static void print(ISAdQualityLogLevel level, String tag, String message, Throwable error) {
        if (!debugMode && !logLevel.shouldPrintLog(level)) {
            return;
        }
        // The stack trace is appended after a newline only when a throwable is given; with null
        // the message prints unchanged.
        String text = error != null ? message + '\n' + Log.getStackTraceString(error) : message;
        switch (level) {
            case ERROR:
                Log.e(buildTag(tag), text);
                break;
            case WARNING:
                Log.w(buildTag(tag), text);
                break;
            case INFO:
                Log.i(buildTag(tag), text);
                break;
            // DEBUG, and any level not listed above, prints through Log.d.
            default:
                Log.d(buildTag(tag), text);
                break;
        }
    }

    public static void log(String tag, String message) {
        print(ISAdQualityLogLevel.DEBUG, tag, message, null);
    }

    public static void log(String tag, String message, boolean isPublic) {
        print(isPublic ? ISAdQualityLogLevel.INFO : ISAdQualityLogLevel.DEBUG, tag, message, null);
    }

    public static void log(String tag, String publicTag, String message, boolean isPublic) {
        log(isPublic ? publicTag : tag, message, isPublic);
    }

    public static void log(String tag, String publicTag, String message, Throwable error, AdQualityException detail, boolean isPublic) {
        print(isPublic ? ISAdQualityLogLevel.INFO : ISAdQualityLogLevel.DEBUG, isPublic ? publicTag : tag,
                detail != null ? message + '\n' + detail : message, error);
    }

    /**
     * The JSON is joined straight after the message with no separator, so "cfg:" with {"a":1}
     * prints cfg:{"a":1}.
     */
    public static void logJson(String tag, String publicTag, String message, JSONObject json, boolean isPublic) {
        log(tag, publicTag, json != null ? message + json : message, isPublic);
    }

    public static void debug(String tag, String message) {
        print(ISAdQualityLogLevel.DEBUG, tag, message, null);
    }

    public static void info(String tag, String message) {
        print(ISAdQualityLogLevel.INFO, tag, message, null);
    }

    public static void warn(String tag, String message) {
        print(ISAdQualityLogLevel.WARNING, tag, message, null);
    }

    /**
     * Here isPublic chooses only the tag; the level stays WARNING whatever its value.
     */
    public static void warn(String tag, String publicTag, String message, boolean isPublic) {
        print(ISAdQualityLogLevel.WARNING, isPublic ? publicTag : tag, message, null);
    }

    public static void error(String tag, String message) {
        print(ISAdQualityLogLevel.ERROR, tag, message, null);
    }

    public static void error(String tag, String publicTag, String message, Throwable error, AdQualityException detail, boolean isPublic) {
        print(ISAdQualityLogLevel.ERROR, isPublic ? publicTag : tag, detail != null ? message + '\n' + detail : message, error);
    }
}
