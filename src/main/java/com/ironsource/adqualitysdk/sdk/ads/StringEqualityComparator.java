/*
 * Equality comparison: strings are compared by content, objects by reference identity, and an
 * integer comparison result counts as a match only when it is 0.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class StringEqualityComparator extends CompareExpression {
    public StringEqualityComparator(AbstractResolver resultSource, AbstractResolver resultSource2) {
        super(resultSource, resultSource2);
    }

    @Override
    public final boolean compareStrings(String str, String str2) {
        // Throws NullPointerException if the first string is null.
        return str.equals(str2);
    }

    @Override
    public final String getType() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final boolean compareInts(int i) {
        return i == 0;
    }

    @Override
    public final boolean compareObjects(Object obj, Object obj2) {
        // Reference identity, so two equal but distinct objects compare as unequal.
        return obj == obj2;
    }
}
