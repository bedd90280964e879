package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * String constants.
 */
public abstract class Constants2 {
    public static final String KEY_ONE = StringFog.decrypt("", "");
    public static final String KEY_TWO = StringFog.decrypt("", "");
    public static final String KEY_THREE = StringFog.decrypt("", "");
}
