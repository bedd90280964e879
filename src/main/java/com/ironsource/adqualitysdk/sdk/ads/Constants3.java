/*
 * Holds a single decrypted string constant, KEY, computed once when the class is initialized. The
 * static block makes one more decrypt call at that same time.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class Constants3 {

    /*******************************************************************
     ***************************** GENERAL ******************************
     ********************************************************************/

    public static final String KEY = StringFog.decrypt("", "");

    static {
        // Result unused.
        StringFog.decrypt("", "");
    }

}
