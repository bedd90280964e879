/*
 * Holds an ordered list of entries and renders it as a constant prefix followed by the list's
 * string form, with some substrings replaced or removed.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public abstract class DebugListWrapper {

    public final String prefix;
    public final String suffix;
    public final ArrayList entries = new ArrayList<>();

    public DebugListWrapper(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public final String toString() {
        // The replacements run left to right on the ArrayList.toString output, so each later
        // replacement sees the result of the earlier ones.
        return StringFog.decrypt("", "") + entries.toString()
                .replace(StringFog.decrypt("", ""), StringFog.decrypt("", ""))
                .replace(StringFog.decrypt("", ""), "")
                .replace(StringFog.decrypt("", ""), "");
    }
}
