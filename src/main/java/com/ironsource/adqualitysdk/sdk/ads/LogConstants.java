/*
 * Holds a shared tag and message string, each computed once by StringFog.decrypt when the class
 * initializes.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class LogConstants {
    public static final String TAG = StringFog.decrypt("", "");
    public static final String MESSAGE = StringFog.decrypt("", "");
}
