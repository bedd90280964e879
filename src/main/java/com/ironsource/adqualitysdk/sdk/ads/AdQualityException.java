/*
 * Abstract runtime exception that holds a message, a DebugListWrapper of details and an optional
 * cause in its own fields. Subclasses supply only the tag returned by getTag, which opens the
 * toString text. report passes a caller's text, the stored message and the exception itself to
 * ErrorReporter.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.util.Log;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class AdQualityException extends RuntimeException {
    public final String message;
    public final DebugListWrapper details;
    public final Throwable cause;

    public AdQualityException(String message, DebugListWrapper details, Throwable cause) {
        this.message = message;
        this.details = details;
        this.cause = cause;
    }

    @Override
    public final String toString() {
        // The details are joined through their own toString. The cause's stack trace is added only
        // when a cause was given; otherwise an empty string is appended.
        return getTag()
                + StringFog.decrypt("", "") + message + '\n'
                + details
                + (cause != null
                ? StringFog.decrypt("", "") + Log.getStackTraceString(cause) : "");
    }

    public final void report(String message) {
        // The caller's text comes first, ahead of the stored message, and null fills the third
        // argument.
        ErrorReporter.reportError(message, this.message, null, this);
    }

    public abstract String getTag();
}
