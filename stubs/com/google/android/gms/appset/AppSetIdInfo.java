// Stand-in for Google Play services' App Set API (com.google.android.gms:play-services-appset).
package com.google.android.gms.appset;

public class AppSetIdInfo
{
    private final String id;

    AppSetIdInfo(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return id;
    }
}
