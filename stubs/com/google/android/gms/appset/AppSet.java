// Stand-in for Google Play services' App Set API (com.google.android.gms:play-services-appset): the App Set ID,
// a random id kept on the device for the apps of one developer.
package com.google.android.gms.appset;

import android.content.Context;

public final class AppSet
{
    private AppSet() {}

    public static AppSetIdClient getClient(Context context)
    {
        return new AppSetIdClient(context.getApplicationContext());
    }
}
