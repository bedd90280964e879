// Stand-in for Google Play services' App Set API (com.google.android.gms:play-services-appset): keeps one random id
// on the device (in its own preferences file, as Play services keeps it in its own storage).
package com.google.android.gms.appset;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class AppSetIdClient
{
    private static final String STORE = "play_services_appset";
    private final Context context;

    AppSetIdClient(Context context)
    {
        this.context = context;
    }

    public Task<AppSetIdInfo> getAppSetIdInfo()
    {
        SharedPreferences store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        String id = store.getString("id", null);
        if (id == null)
        {
            id = UUID.randomUUID().toString();
            store.edit().putString("id", id).apply();
        }
        return new Task<>(new AppSetIdInfo(id));
    }
}
