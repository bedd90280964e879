/*
 * Records number under key in the EventLogger first, then returns StringFog.decrypt of value and
 * id.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class StringLogger {
    public static String logDecrypt(int number, EventLogger environment, String key, String value, String id) {
        environment.put(key, Integer.valueOf(number));
        return StringFog.decrypt(value, id);
    }
}
