/*
 * Encodes bytes as Base64 on one line; NO_WRAP omits line breaks.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.util.Base64;

public abstract class Base64Encoder {
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
