/*
 * Holds only a log tag, taken from the class's simple name when the class loads.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public abstract class NetworkConstants {
    public static final String TAG = NetworkConstants.class.getSimpleName();
}
