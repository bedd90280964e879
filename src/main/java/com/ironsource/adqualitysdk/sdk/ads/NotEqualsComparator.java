/*
 * Supplies the inequality variant of CompareExpression. Ints count as unequal when their
 * difference is non-zero, objects by reference, and strings by content.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class NotEqualsComparator extends CompareExpression {

    public NotEqualsComparator(AbstractResolver left, AbstractResolver right) {
        super(left, right);
    }

    @Override
    public final boolean compareInts(int diff) {
        return diff != 0;
    }

    @Override
    public final boolean compareObjects(Object a, Object b) {
        // This compares references, so two distinct but equal objects count as not equal.
        return a != b;
    }

    @Override
    public final boolean compareStrings(String a, String b) {
        // A null a throws NullPointerException, while a null b simply compares as unequal.
        return !a.equals(b);
    }

    @Override
    public final String getType() {
        return StringFog.decrypt("", "");
    }
}
