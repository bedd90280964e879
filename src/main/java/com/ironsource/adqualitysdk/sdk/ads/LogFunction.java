/*
 * Log helper called with an argument list holding an error code, a throwable, and optional details
 * and a stack flag. It passes them to ErrorLogger.logWithStack, tagged with the tracker's session
 * key plus the hex hash of the code. Any exception from logging is swallowed.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONObject;

public final class LogFunction extends ArgumentHelper {
    public static void log(ActivityTracker2 tracker, ArrayList args) {
        String code = (String)getTypedAt(args, 0, String.class);
        // For example, a code whose hashCode is 255 adds ff to the tag.
        String logTag = tracker.getSessionKey() + StringFog.decrypt("", "") + Integer.toHexString(code.hashCode());
        Throwable readable = (Throwable)getTypedAt(args, 1, Throwable.class);
        JSONObject details = null;
        boolean stack = false;
        String sessionKey;
        // Argument 2 may be a JSONObject of details, optionally followed by a Boolean stack flag
        // at index 3, or it may be the Boolean flag itself. Any other type is ignored, and the
        // flag stays false.
        if (args.size() > 2) {
            if (isTypeAt(args, 2, JSONObject.class)) {
                details = (JSONObject)getTypedAt(args, 2, JSONObject.class);
                if (args.size() > 3 && isTypeAt(args, 3, Boolean.class)) {
                    stack = (Boolean)getTypedAt(args, 3, Boolean.class);
                }
            } else if (isTypeAt(args, 2, Boolean.class)) {
                stack = (Boolean)getTypedAt(args, 2, Boolean.class);
            }

            sessionKey = tracker.getSessionKey();

            try {
                ErrorLogger.logWithStack(sessionKey, code, logTag, readable, null, details, true, false, stack);
            } catch (Throwable ignored) {
            }
        } else {
            sessionKey = tracker.getSessionKey();

            try {
                ErrorLogger.logWithStack(sessionKey, code, logTag, readable, null, null, true, false, false);
            } catch (Throwable ignored) {
            }
        }

    }

    static {
        StringFog.decrypt("", "");
    }
}
