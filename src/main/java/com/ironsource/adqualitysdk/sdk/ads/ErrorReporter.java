/*
 * Reports an error through ErrorLogger with a formatted tag and a short hex id taken from the
 * message's hash code.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class ErrorReporter {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
        StringFog.decrypt("", "");
    }

    public static void reportError(String tag, String message, Throwable throwable,
                            AdQualityException exception) {
        final String errorTag = StringFormatter.format("vM61mA==\n", "75z5t+dbC90=\n", new StringBuilder(), tag);
        // The message must be non-null, since its hashCode is taken before the try block.
        final String messageHash = Integer.toHexString(message.hashCode());
        // Failures inside logging are swallowed, so reporting an error does not throw from this
        // call.
        try {
            ErrorLogger.logWithStack(errorTag, message, messageHash, throwable, exception, null,
                      true, false, false);
        } catch (Throwable ignored) {
        }
    }
}
