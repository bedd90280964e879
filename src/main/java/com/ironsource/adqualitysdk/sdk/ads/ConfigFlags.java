/*
 * Immutable flags parsed once from a JSON object. enabled and limits fall back to false when their
 * key is missing or not boolean, and subscription is passed through StringInterner after being
 * read with optString.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class ConfigFlags {

    public final boolean enabled;

    public final boolean limits;

    public final String subscription;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    /**
     * Holds the three key names; the private constructor and abstract modifier keep it from being
     * instantiated.
     */
    private abstract static class Key {

        static final String ENABLED = StringFog.decrypt(
                "",
                "");

        static final String LIMITS = StringFog.decrypt(
                "",
                "");

        static final String SUBSCRIPTION = StringFog.decrypt(
                "",
                "");

        private Key() {
        }
    }

    /**
     * flagsObj must be non-null, since the constructor dereferences it without a check.
     */
    public ConfigFlags(final JSONObject flagsObj) {
        enabled = flagsObj.optBoolean(Key.ENABLED);

        limits = flagsObj.optBoolean(Key.LIMITS);

        String strObj = flagsObj.optString(Key.SUBSCRIPTION);
        subscription = StringInterner.intern(strObj);
    }
}
