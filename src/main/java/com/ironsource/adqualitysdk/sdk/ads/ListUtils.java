/*
 * Reads elements of untyped Lists with type checks: a null element counts as a match, a mismatch
 * throws ClassCastException, and getListAt gives an empty list as its default.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public abstract class ListUtils {
    public static boolean isInstanceAt(List list, int index, Class instanceClass) {
        final Object obj = list.get(index);
        return obj == null || instanceClass.isAssignableFrom(obj.getClass());
    }

    public static <T> T getTypedAt(List list, int index, Class<T> instanceClass) {
        final Object obj = list.get(index);
        if (obj != null) {
            if (!instanceClass.isAssignableFrom(obj.getClass())) {
                throw new ClassCastException(StringFog.decrypt("", "") + obj.getClass().getName() +StringFog.decrypt("", "") +instanceClass.getName());
            }
        }
        return (T) obj;
    }

    public static List getListAt(List parent, int index) {
        List res = new ArrayList();
        // An index at or past the end gives a new empty list, but a null element passes the check
        // and returns null; a negative index makes list.get throw.
        if (parent.size() > index && isInstanceAt(parent, index, List.class)) {
            res = getTypedAt(parent, index, List.class);
        }
        return res;
    }

}
