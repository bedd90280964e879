/*
 * Builds an object through reflection from a list of arguments. Element 0 is the class, element 1
 * is an optional list of constructor arguments and element 2 is an optional list of parameter
 * types. Any failure while finding or calling the constructor comes out as a
 * ConfigurationException that names the class and the arguments.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public final class ConstructorInvoker extends ListUtils {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static Object newInstance2(AdEventManager adEventManager, ArrayList<Object> args_) {
        Class<?> targetClazz = ListUtils.getTypedAt(args_,0, Class.class);
        List<Object> subArray = new ArrayList<>();
        List<Class<?>> paramTypes = null;
        if (args_.size() > 1) {
            subArray = ListUtils.getTypedAt(args_, 1, List.class);
        }
        if (args_.size() > 2) {
            paramTypes = ListUtils.getTypedAt(args_, 2, List.class);
        }

        try {
            // With explicit types, the public constructor must match them exactly, and the
            // argument list is passed to it unchanged.
            if (paramTypes != null) {
                Class<?>[] ct = new Class<?>[paramTypes.size()];
                paramTypes.toArray(ct);
                Constructor<?> c = targetClazz.getConstructor(ct);
                return c.newInstance(subArray.toArray());
            } else {
                Constructor<?> c = null;
                Constructor<?>[] allConstructors = targetClazz.getConstructors();
                // Otherwise the first public constructor that has the same arity and that
                // parametersMatch accepts is used. If none does, c stays null and the call below
                // throws inside the try, which gives the same ConfigurationException.
                for (Constructor<?> x : allConstructors) {
                    if (x.getParameterTypes().length == subArray.size()) {
                        if (MethodResolver.parametersMatch(x.getParameterTypes(), subArray)) {
                            c = x;
                            break;
                        }
                    }
                }
                return c.newInstance(subArray.toArray());
            }
        } catch (Exception x) {
            String message = StringFog.decrypt("", "") + targetClazz.getName()
                    + StringFog.decrypt("", "") + subArray;

            if (paramTypes != null) {
                message += StringFog.decrypt("", "") + paramTypes;
            }
            throw new ConfigurationException(adEventManager, adEventManager.eventSink, message, x);
        }
    }
}
