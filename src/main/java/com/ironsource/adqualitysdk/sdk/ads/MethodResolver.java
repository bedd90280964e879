package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MethodResolver {
    public static final String TAG = StringFog.decrypt("", "");

    public static final ConcurrentHashMap methodCache = new ConcurrentHashMap();

    public static Method findMethod(Object callee, String methodName, List args) {
        ArrayList<Class> argClasses = new ArrayList<>();
        for (Object arg : args) {
            if (arg != null)
                argClasses.add(arg.getClass());
            else
                argClasses.add(Object.class);
        }
        InvocationKey invocationKey = new InvocationKey(callee, methodName, argClasses);
        Method cachedMethod = (Method) methodCache.get(invocationKey);
        if (cachedMethod != null ) {
            if (parametersMatch(cachedMethod.getParameterTypes(), args)) {
                return cachedMethod;
            } else {
                ErrorReporter.reportError(TAG, StringFog.decrypt("", "") + invocationKey, null, null);
            }
        }
        Method method;
        if (callee instanceof Class) {
            method = findMethodIn((Class) callee, methodName, args, true);
            if (method == null) {
                method = findMethodIn(Class.class.getClass(), methodName, args, false);
            }
        } else {
            method = findMethodIn(callee.getClass(), methodName, args, false);
        }
        if (method != null) {
            methodCache.put(invocationKey, method);
        }
        return method;
    }

    public static Method findMethodIn(Class klass, String name, List args, boolean ccallee) {
        Method[] methods = klass.getMethods();
        for(Method method : methods) {
            if (method.getName().equals(name) && method.getParameterTypes().length == args.size() && Modifier.isStatic(method.getModifiers()) == ccallee &&
                    parametersMatch(method.getParameterTypes(), args)) {
                return method;
            }
        }
        return null;
    }

    public static boolean parametersMatch(Class[] classes, List args) {
        for (int i = 0; i < classes.length; i++) {
            Object arg = args.get(i);
            if (arg == null && !Object.class.isAssignableFrom(classes[i])) {
                return false;
            }
            if (arg != null) {
                Class paramType = classes[i];
                Class argType = arg.getClass();
                // A boxed argument also matches the primitive parameters it can widen to.
                boolean matches = paramType.isAssignableFrom(byte.class) && argType.isAssignableFrom(Byte.class)
                        || paramType.isAssignableFrom(short.class) && argType.isAssignableFrom(Short.class)
                        || paramType.isAssignableFrom(short.class) && argType.isAssignableFrom(Byte.class)
                        || paramType.isAssignableFrom(int.class) && argType.isAssignableFrom(Integer.class)
                        || paramType.isAssignableFrom(int.class) && argType.isAssignableFrom(Short.class)
                        || paramType.isAssignableFrom(int.class) && argType.isAssignableFrom(Byte.class)
                        || paramType.isAssignableFrom(long.class) && argType.isAssignableFrom(Long.class)
                        || paramType.isAssignableFrom(long.class) && argType.isAssignableFrom(Integer.class)
                        || paramType.isAssignableFrom(long.class) && argType.isAssignableFrom(Short.class)
                        || paramType.isAssignableFrom(long.class) && argType.isAssignableFrom(Byte.class)
                        || paramType.isAssignableFrom(float.class) && argType.isAssignableFrom(Float.class)
                        || paramType.isAssignableFrom(float.class) && argType.isAssignableFrom(Long.class)
                        || paramType.isAssignableFrom(float.class) && argType.isAssignableFrom(Integer.class)
                        || paramType.isAssignableFrom(float.class) && argType.isAssignableFrom(Short.class)
                        || paramType.isAssignableFrom(float.class) && argType.isAssignableFrom(Byte.class)
                        || paramType.isAssignableFrom(double.class) && argType.isAssignableFrom(Double.class)
                        || paramType.isAssignableFrom(double.class) && argType.isAssignableFrom(Float.class)
                        || paramType.isAssignableFrom(double.class) && argType.isAssignableFrom(Long.class)
                        || paramType.isAssignableFrom(double.class) && argType.isAssignableFrom(Integer.class)
                        || paramType.isAssignableFrom(double.class) && argType.isAssignableFrom(Short.class)
                        || paramType.isAssignableFrom(double.class) && argType.isAssignableFrom(Byte.class)
                        || paramType.isAssignableFrom(boolean.class) && argType.isAssignableFrom(Boolean.class)
                        || paramType.isAssignableFrom(argType);
                if (!matches)
                    return false;
            }
        }
        return true;
    }

    public static Method getMethodStrict(Object callee, String methodName, ArrayList args) {
        try {
            Class[] argTypes = new Class[args.size()];
            for (int i = 0; i < args.size(); i++) {
                argTypes[i] = (Class) args.get(i);
            }
            Method method;
            if (callee instanceof Class) {
                try {
                    method = ((Class) callee).getMethod(methodName, argTypes);
                } catch (NoSuchMethodException e) {
                    method = Class.class.getMethod(methodName, argTypes);
                }
            } else {
                method = callee.getClass().getMethod(methodName, argTypes);
            }
            return method;
        } catch (NoSuchMethodException e) {
            ErrorReporter.reportError(TAG,
                    StringFormatter.build("ApEfHA==\n", "TP4/OxWHiuo=\n", new StringBuilder(), methodName)
                            .append(StringFog.decrypt("", "")).append(callee).toString(),
                    e, null);
        }
        return null;
    }

    public static boolean isInAllowedPackage(Class klass, List packages) {
        if (packages == null || packages.isEmpty()) {
            return true;
        }
        for (String packageName : (List<String>) packages) {
            if (packageName.equals("") && (klass.getPackage() == null || klass.getPackage().getName().equals(""))) {
                return true;
            }
            if (!packageName.equals("") && klass.getName().startsWith(packageName)) {
                return true;
            }

        }
        String str = StringFog.decrypt("", "");
        return !MethodResolver.class.getName()
                .startsWith(str) && (MethodResolver.class.getPackage() == null
                && klass.getPackage() == null
                || MethodResolver.class.getPackage() != null && MethodResolver.class.getPackage().equals(klass.getPackage()));
    }
}
