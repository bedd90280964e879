/*
 * Broadcast receiver that reads two or three integer extras from the received intent, stores a
 * state and a rounded percentage in a new JSON object, and publishes that object as
 * DeviceInfoCollector.sharedInfo.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class BatteryLevelReceiver extends BroadcastReceiver {
    public BatteryLevelReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        JSONObject jSONObject = new JSONObject();
        if (intent != null) {
            try {
                // -1 stands for any extra that is absent and is also the divisor's default.
                int i = -1;
                int intExtra = intent.hasExtra(StringFog.decrypt("", "")) ? intent.getIntExtra(StringFog.decrypt("", ""), -1) : -1;
                jSONObject.put(DeviceInfoCollector.KEY_BATTERY_STATE, intExtra);
                int intExtra2 = intent.hasExtra(StringFog.decrypt("", "")) ? intent.getIntExtra(StringFog.decrypt("", ""), -1) : -1;
                // Worked example: a level of 3 and a divisor of 4 give round(300 / 4) = 75; a
                // level of 45 and a divisor of 100 give 45.
                if (intent.hasExtra(StringFog.decrypt("", ""))) {
                    i = intent.getIntExtra(StringFog.decrypt("", ""), -1);
                }
                // Level scaled to a percentage.
                jSONObject.put(DeviceInfoCollector.KEY_BATTERY_PERCENT, Math.round((intExtra2 * 100.0f) / i));
            } catch (Throwable th) {
                // Failures are logged rather than rethrown, so any key already put stays in the
                // object that is still published.
                Log2.error(DeviceInfoCollector.TAG, StringFog.decrypt("", "") + th.getLocalizedMessage());
            }
        }
        // A null intent still publishes an empty object, replacing the earlier value; the
        // assignment is made under the DeviceInfoCollector class lock.
        synchronized (DeviceInfoCollector.class) {
            DeviceInfoCollector.sharedInfo = jSONObject;
        }
    }
}
