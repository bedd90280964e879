/*
 * Value holder whose string is interned on construction. toString swaps two substrings in the held
 * string form and formats the result with StringFormatter.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ScrubbedString extends AbstractValueHolder {
    public ScrubbedString(String str) {
        super(StringInterner.intern(str));
    }

    @Override
    public final String toString() {
        return StringFormatter.format("gA==\n", "omZ/7npvhp4=\n", new StringBuilder().append(StringFog.decrypt("", "")).append(super.toString().replace(StringFog.decrypt("", ""), StringFog.decrypt("", "")).replace(StringFog.decrypt("", ""), StringFog.decrypt("", ""))));
    }
}
