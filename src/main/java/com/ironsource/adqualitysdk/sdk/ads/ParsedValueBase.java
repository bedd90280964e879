/*
 * Abstract AdapterBase whose name is derived from a raw string that subclasses supply. computeName
 * splits that string with a fixed separator pattern and returns the second piece, or null when
 * there is no raw value. The static block runs its decrypt calls once, when the class is loaded.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class ParsedValueBase extends AdapterBase {
    // The decrypted values are not stored.
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    /**
     * The string goes unchanged to the AdapterBase constructor.
     */
    public ParsedValueBase(String str) {
        super(str);
    }

    /**
     * Subclasses supply the source text for computeName; returning null makes the name null.
     */
    public abstract String getRawValue();

    @Override
    public final String computeName() {
        String rawValue = getRawValue();
        if (rawValue != null) {
            // split takes a regular expression and drops trailing empty pieces. With a separator
            // X, "aXbXc" gives [a, b, c] and returns b. Both "a" and "aX" give only [a], so index
            // 1 throws ArrayIndexOutOfBoundsException.
            return rawValue.split(StringFog.decrypt("", ""))[1];
        }
        return null;
    }
}
