// Stand-in for the IAB Open Measurement SDK (partner build com.iab.omid.library.kidoznet): only the members the kids' ad SDK calls.
// Activation needs the application's context; a measurement service is not rebuilt.
package com.iab.omid.library.kidoznet;

import android.content.Context;

public final class Omid
{
    private static boolean active;

    public static void activate(Context context)
    {
        if (context == null) throw new IllegalArgumentException("Application Context cannot be null");
        active = true;
    }

    public static boolean isActive()
    {
        return active;
    }
}
