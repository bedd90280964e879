// Stand-in for the LevelPlay (ironSource) mediation SDK's logger: each tag logs to logcat with the calling method.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog
{
    INTERNAL,
    ADAPTER_API,
    ADAPTER_CALLBACK;

    public void error(String message)
    {
        Log.e(name(), caller() + ": " + message);
    }

    public void verbose()
    {
        Log.v(name(), caller());
    }

    public void verbose(String message)
    {
        Log.v(name(), caller() + ": " + message);
    }

    private static String caller()
    {
        StackTraceElement frame = new Throwable().getStackTrace()[2];
        return frame.getClassName().replaceAll(".*\\.", "") + "." + frame.getMethodName();
    }
}
