// Stand-in for the Singular SDK's logger (com.singular.sdk.internal.SingularLog): one logger a tag, to logcat.
package com.singular.sdk.internal;

import android.util.Log;

public class SingularLog
{
    private final String tag;

    private SingularLog(String tag)
    {
        this.tag = tag;
    }

    public static SingularLog getLogger(String tag)
    {
        return new SingularLog(tag);
    }

    public int error(String message, Throwable throwable)
    {
        return Log.e(tag, message, throwable);
    }
}
