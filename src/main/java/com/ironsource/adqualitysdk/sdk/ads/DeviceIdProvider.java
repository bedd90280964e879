package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.UUID;

public abstract class DeviceIdProvider {
    public static final String PREF_KEY = StringFog.decrypt("", "");

    public static String getDeviceId(Context context) {
        String string = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), StringFog.decrypt("", ""));
        if (string != null) {
            return string;
        }
        Log2.warn(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        SharedPreferences sharedPreferences = context.getSharedPreferences(StringFog.decrypt("", ""), 0);
        String string2 = sharedPreferences.getString(PREF_KEY, null);
        if (TextUtils.isEmpty(string2)) {
            string2 = UUID.randomUUID().toString();
            sharedPreferences.edit().putString(PREF_KEY, string2).commit();
        }
        return string2;
    }
}
