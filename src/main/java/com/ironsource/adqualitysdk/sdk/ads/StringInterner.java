package com.ironsource.adqualitysdk.sdk.ads;

import java.util.HashMap;

public abstract class StringInterner {
    public static final HashMap pool = new HashMap();
    
    // Returns the first instance seen for an equal string.
    public static String intern(final String str) {
        String s;
        if ((s = (String)StringInterner.pool.get(str)) == null) {
            StringInterner.pool.put(str, str);
            s = str;
        }
        return s;
    }
}
