/*
 * Filter that accepts a candidate when its field's declared type is the filter type or a subtype
 * of it.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class FieldTypeFilter extends TypeMatcher {
    public FieldTypeFilter(Class<?> targetType) {
        super(targetType);
    }

    @Override
    public final boolean matches(PropertyHolder candidate) {
        // For example, a String field passes a CharSequence filter, but a CharSequence field fails
        // a String filter.
        return this.type.isAssignableFrom(((ReflectiveObjectWrapper)candidate).field.getType());
    }
}
