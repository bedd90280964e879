/*
 * Value key that identifies a method call by target class, method name and argument-type list, for
 * use in hash-based lookups. Equality and hash both use all three fields, so keys match only when
 * the lists are equal element by element and in the same order.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class InvocationKey {
    public final ArrayList argTypes;
    public final String methodName;
    public final Class targetClass;

    /**
     * Passing a Class uses it directly, so a key built from a class and one built from an instance
     * of it are equal; a null obj throws NullPointerException.
     */
    public InvocationKey(Object obj, String str, ArrayList arrayList) {
        if (obj instanceof Class) {
            this.targetClass = (Class) obj;
        } else {
            this.targetClass = obj.getClass();
        }
        this.methodName = str;
        this.argTypes = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || InvocationKey.class != obj.getClass()) {
            return false;
        }
        InvocationKey invocationKey = (InvocationKey) obj;
        if (this.targetClass.equals(invocationKey.targetClass) && this.methodName.equals(invocationKey.methodName)) {
            return this.argTypes.equals(invocationKey.argTypes);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination, consistent with equals. The list reference is
        // stored as given, so modifying it later changes this hash.
        return (((this.targetClass.hashCode() * 31) + this.methodName.hashCode()) * 31) + this.argTypes.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(StringFog.decrypt("", ""));
        sb.append(StringFog.decrypt("", "")).append(this.targetClass);
        sb.append(StringFog.decrypt("", "")).append(this.methodName).append('\'');
        sb.append(StringFog.decrypt("", "")).append(this.argTypes);
        sb.append('}');
        return sb.toString();
    }
}
