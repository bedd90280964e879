package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * Holds four string values.
 */
public final class Strings {

    static {
        StringFog.decrypt("", "");
    }

    public final String keyA = StringFog.decrypt("", "");
    public final String keyB = StringFog.decrypt("", "");
    public final String keyC = StringFog.decrypt("", "");
    public final String keyD = StringFog.decrypt("", "");
}
