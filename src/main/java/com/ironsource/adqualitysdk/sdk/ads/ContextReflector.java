/*
 * Loads a class by name at run time, resolves a method on it by name, and calls that method with
 * the given Context as its single argument. Whatever the method returns is handed back.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public abstract class ContextReflector {
    public static final int DEFAULT_INDEX = 0;

    static {
        StringFog.decrypt("", "");
    }

    public static Object loadFromContext(Context context) {
        Object reflector = null;
        try {
            String name = StringFog.decrypt("", "");
            Class clazz;
            try {
                // A class that cannot be loaded leaves clazz null instead of failing here, and
                // that null goes to the lookup below.
                clazz = Class.forName(name);
            } catch (Throwable e) {
                clazz = null;
            }
            String method = StringFog.decrypt("", "");
            // The list passed for matching holds just the context, which is the same single
            // argument later given to invoke.
            List<Object> args = Arrays.asList(new Object[]{context});
            Method reflectionMethod = MethodResolver.findMethod(clazz, method, args);
            // The null receiver means the method is invoked as a static method. Access errors and
            // invocation errors are swallowed and leave the result null. Other exceptions still
            // propagate.
            reflector = reflectionMethod.invoke(null, context);
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }

        return reflector;
    }
}
