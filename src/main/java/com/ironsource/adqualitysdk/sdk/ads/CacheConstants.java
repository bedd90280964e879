/*
 * Exposes only NONE, fixed at 0. The decrypted string and the three maps made in the static block
 * are discarded.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public abstract class CacheConstants {
    public static final int NONE;

    static {
        NONE = 0;
        StringFog.decrypt("", "");
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
    }
}
