/*
 * Comparator that treats both objects as version strings and orders them by
 * StringUtils.compareVersionStrings; non-string items fail the cast.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.Comparator;

public final class StringComparator implements Comparator {

    public StringComparator() {}

    @Override
    public int compare(Object str1, Object str2) {

        return StringUtils.compareVersionStrings((String) str1, (String) str2);

    }

}
