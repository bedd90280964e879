/*
 * Uncaught exception handler that logs the crash and calls start on the session manager. It then
 * passes the exception to the manager's stored default handler, or kills the process when none is
 * set.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public final AdSessionManager manager;

    public CrashHandler(AdSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        // Failures while logging are swallowed so they cannot stop the delegation below.
        try {
            ErrorLogger.logWithStack(StringFog.decrypt("",""),StringFog.decrypt("",""),StringFog.decrypt("",""), e, null, null, false, false, false);
        } catch (Throwable ignored) {}

        manager.start();

        if (manager.defaultHandler != null) {
            manager.defaultHandler.uncaughtException(t, e);
            return;
        }

        try {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        } catch (SecurityException ex) {
        }
    }
}
