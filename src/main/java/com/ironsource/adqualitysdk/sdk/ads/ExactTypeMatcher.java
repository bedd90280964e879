/*
 * Matches a property only when its field's declared type equals this matcher's type exactly.
 * Subtypes and boxed equivalents do not match.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class ExactTypeMatcher extends TypeMatcher {
    public ExactTypeMatcher(Class cls) {
        super(cls);
    }

    @Override
    public final boolean matches(PropertyHolder holder) {
        // The cast throws ClassCastException for holders that are not a ReflectiveObjectWrapper.
        ReflectiveObjectWrapper obj = (ReflectiveObjectWrapper) holder;
        if (this.type.equals(obj.field.getType())) {
            return true;
        }
        return false;
    }
}
