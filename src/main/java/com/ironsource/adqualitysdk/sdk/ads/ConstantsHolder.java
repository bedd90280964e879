/*
 * Holds one shared log tag.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class ConstantsHolder
{
    /**
     * Decoded once, when the class is first initialized.
     */
    public static final String TAG = StringFog.decrypt( "", "" );
}
