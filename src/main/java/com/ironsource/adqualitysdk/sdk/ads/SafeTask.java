/*
 * Base for runnables whose work goes in execute. run calls execute and routes any Throwable to
 * onError, which subclasses may override. The default onError reports the error with its stack
 * through ErrorLogger, then writes an info line and an error log, each naming the runtime
 * subclass.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;

public abstract class SafeTask implements Runnable {
    public static final String TAG = StringFog.decrypt("", "");

    public abstract void execute() throws JSONException;

    public void onError(Throwable e) {
        final String TAG_ERROR = TAG;
        String encryptedMessage = StringFog.decrypt("", "")
                + this.getClass().getName();
        String encryptedReason = StringFormatter.format(
                "0A==\n",
                "+TQ4gpgmgYQ=\n",
                new StringBuilder(
                        StringFog.decrypt("", "")
                ).append(this.getClass().getName()));
        // A failure while reporting is swallowed, so the two log calls below still run.
        try {
            ErrorLogger.logWithStack(
                    TAG_ERROR,
                    encryptedMessage,
                    encryptedReason,
                    e,
                    null,
                    null,
                    false,
                    false,
                    false
            );
        } catch (Throwable inner) {
            // swallow — do not rethrow
        }
        Log2.info(
                TAG_ERROR,
                StringFog.decrypt("", "") + this.getClass().getName()
        );
        Log2.log(
            TAG_ERROR, TAG_ERROR,
            StringFog.decrypt("", ""),
            e,
            null, 
            false
        );
    }

    @Override
    public final void run() {
        // Throwable is caught here and again around onError, so run never propagates an exception
        // to the thread or executor that calls it, whether it comes from execute or from onError
        // itself.
        try {
            this.execute();
        } catch (Throwable e) {
            try {
                this.onError(e);
            } catch (Throwable ignored) {
                // nothing
            }
        }
    }
}
