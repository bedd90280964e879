/*
 * Filter accepting only entries whose wrapped field value is a String; null values and other types
 * fail instanceof and are rejected.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class StringValueMatcher implements ValueFilter {
    @Override
    public final boolean matches(PropertyHolder entry) {
        return ((ReflectiveObjectWrapper) entry).getFieldValue() instanceof String;
    }
}
