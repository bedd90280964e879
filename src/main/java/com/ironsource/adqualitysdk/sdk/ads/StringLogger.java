package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class StringLogger {
    public static String logDecrypt(int number, Environment environment, String key, String value, String id) {
        environment.set(key, Integer.valueOf(number));
        return StringFog.decrypt(value, id);
    }
}
