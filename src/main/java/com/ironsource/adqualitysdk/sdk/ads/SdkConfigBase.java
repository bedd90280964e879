/*
 * Abstract ListUtils subclass with no members of its own; loading it runs five decrypt calls.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class SdkConfigBase extends ListUtils {
    // The decrypted values are not stored.
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }
}
