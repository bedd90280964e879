/*
 * Static helpers for a Unity plugin that share one Context stored by init. init must run before
 * requestDeviceId or containsDataInPackage, since both read that context, and it also initializes
 * two helper classes. requestDeviceId fetches the App Set ID from Google Play services
 * asynchronously, caches it and announces it through EventDispatcher. getDeviceLanguage needs no
 * setup.
 */
package com.seltevel.tools;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.seltevel.tools.utils.Data;
import com.seltevel.tools.utils.DataStructures.EventData;
import com.seltevel.tools.utils.EventDispatcher;
import com.seltevel.tools.utils.PackageManagerUtils;
import com.seltevel.tools.utils.crypto.DataObfuscator;

import java.util.Locale;

public class Tools 
{
    private static Context context;
    private static Activity activity;

    private static String device_id;

    public static void init(Activity in_activity, Context in_context) 
    {
        Tools.context = in_context;
        Tools.activity = in_activity;

        DataObfuscator.Init();
        Data.init(in_context);
    }

    public static void requestDeviceId() 
    {
        // The call returns at once and the id arrives later on the success listener, so callers
        // should wait for the receivedDeviceAppSetId event rather than read a result.
        AppSetIdClient client = AppSet.getClient(Tools.context);
        Task<AppSetIdInfo> task = client.getAppSetIdInfo();
        task.addOnSuccessListener(new OnSuccessListener<AppSetIdInfo>() 
        {
            @Override
            public void onSuccess(AppSetIdInfo appSetIdInfo) 
            {
                device_id = appSetIdInfo.getId();
                EventData data = new EventData("receivedDeviceAppSetId", device_id);
                EventDispatcher.dispatch(data);
            }
        });
    }

    public static boolean containsDataInPackage(String in_data) 
    {
        // Package info is fetched before the input checks, so it is looked up even for null or
        // empty input.
        PackageInfo info = PackageManagerUtils.getPackageInfo(Tools.context);
        if (in_data == null || in_data.equals("") || info == null) 
        {
            return false;
        }
        return PackageManagerUtils.containsDataInPackage(in_data, info);
    }

    public static String getDeviceLanguage() 
    {
        Locale l = Locale.getDefault();
        String lang = l.getLanguage();
        String country = l.getCountry();
        String variant = l.getVariant();
        // Joins the non-empty locale parts with hyphens: language en, country US and no variant
        // gives en-US, while an empty country with variant POSIX gives en-POSIX.
        StringBuilder language = new StringBuilder(lang);
        if (!country.isEmpty()) 
        {
            language.append("-").append(country);
        }
        if (!variant.isEmpty()) 
        {
            language.append("-").append(variant);
        }
        return language.toString();
    }
}
