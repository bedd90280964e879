/*
 * Unpacks an argument list for MethodFinder. Element 0 is either a Class to search or an object
 * whose runtime class is searched, and element 1 is the MethodFilter.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class MethodLookup extends ListUtils {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static ArrayList<Method> findAllMethods(ArrayList<Object> args_) {
        MethodFilter filter = ListUtils.getTypedAt(args_, 1, MethodFilter.class);
        // A Class at position 0 is searched itself and is never treated as an instance of
        // java.lang.Class.
        if (args_.get(0) instanceof Class) {
            return MethodFinder.findMethods(ListUtils.getTypedAt(args_, 0, Class.class), filter);
        } else {
            return MethodFinder.findMethods(ListUtils.getTypedAt(args_, 0, Object.class).getClass(), filter);
        }
    }

    public static Method findMethod(ArrayList<Object> args_) {
        MethodFilter filter = ListUtils.getTypedAt(args_, 1, MethodFilter.class);
        if (args_.get(0) instanceof Class) {
            ArrayList<Method> methods = MethodFinder.findMethods(ListUtils.getTypedAt(args_, 0, Class.class), filter);
            // Returns the first match, or null when nothing passes the filter; which method comes
            // first depends on reflection order.
            return (!methods.isEmpty()) ? methods.get(0) : null;
        } else {
            ArrayList<Method> methods = MethodFinder.findMethods(ListUtils.getTypedAt(args_, 0, Object.class).getClass(), filter);
            return (!methods.isEmpty()) ? methods.get(0) : null;
        }
    }

    /**
     * Returns a new BridgeInvoker on every call.
     */
    public static BridgeInvoker createFilter() {
            BridgeInvoker filter = new BridgeInvoker();
            return  filter;
    }
}
