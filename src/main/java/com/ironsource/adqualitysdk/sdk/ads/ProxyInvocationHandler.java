/*
 * Invocation handler for a dynamic proxy in front of a target object. Each call is reported to a
 * MethodInvocationHandler and then forwarded to the target. One method name, targetMethodName, is
 * answered with the target itself, so callers can unwrap the proxy. With no target, only methods
 * declared by Object are run, on this handler, and all other calls return null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

/**
 * Notifies a {@link MethodInvocationHandler} of calls on a
 * {@link java.lang.reflect.Proxy} and forwards them to the target.
 */
public final class ProxyInvocationHandler implements InvocationHandler {

    /**
     * Name of the method that returns the wrapped target, matched first by hash and then by equals
     * in invoke.
     */
    public static final String targetMethodName =
            StringFog.decrypt(
                    "",
                    ""
            );

    /**
     * May be null, in which case invoke runs Object methods on this handler instead.
     */
    public final Object target;
    public final MethodInvocationHandler interceptor;

    public ProxyInvocationHandler(final Object target,
                                  final MethodInvocationHandler interceptor) {
        this.target = target;
        this.interceptor = interceptor;
    }

    @Override
    public Object invoke(
            final Object proxy,
            final Method method,
            final Object[] params
    ) throws IllegalAccessException, InvocationTargetException {
        final String methodName = method.getName();
        // A hash match alone is not trusted, so equals confirms the name before the target is
        // returned.
        switch (methodName.hashCode()) {
            case 1622498214:
                if (methodName.equals(targetMethodName)) {
                    try {
                        final String m = method.getName();
                        switch (m.hashCode()) {
                            case 1622498214:
                                if (m.equals(targetMethodName)) {
                                    return target;
                                }
                                // fall through
                            default:
                                return null;
                        }
                    } catch (Throwable e) {
                        ErrorLogger.log(
                                StringFog.decrypt("", ""),
                                StringFog.decrypt("", "")
                                        + method.getName(),
                                e,
                                true
                        );
                        return null;
                    }
                }
        }

        // If it's not the target method, notify the listener.
        try {
            // Failures in the interceptor are logged and swallowed, so the real call still reaches
            // the target.
            interceptor.intercept(proxy, method, params);
        } catch (Throwable e) {
            ErrorLogger.log(
                    StringFog.decrypt("", ""),
                    StringFog.decrypt("", "")
                            + (target != null ? target.toString()
                                    : StringFog.decrypt("", ""))
                            + StringFog.decrypt("", "")
                            + method.getName(),
                    e,
                    true
            );
        }

        if (target != null) {
            // If the target throws, the InvocationTargetException is rethrown, and a proxy caller
            // whose interface method does not declare it receives an UndeclaredThrowableException.
            return method.invoke(target, params);
        } else if (Object.class.equals(method.getDeclaringClass())) {
            Object[] args = params;
            if (args != null) {
                // Replace proxy arguments by their invocation handlers.
                try {
                    final ArrayList<Object> list = new ArrayList<>();
                    for (final Object param : args) {
                        // For example, equals(otherProxy) is run with otherProxy's handler as the
                        // argument. A null argument throws here, and the catch then leaves args as
                        // the original array.
                        if (Proxy.isProxyClass(param.getClass())) {
                            list.add(Proxy.getInvocationHandler(param));
                        } else {
                            list.add(param);
                        }
                    }
                    args = list.toArray();
                } catch (Throwable e) {
                    ErrorLogger.log(
                            StringFog.decrypt("", ""),
                            StringFog.decrypt("", ""),
                            e,
                            true
                    );
                }
            }
            // Runs equals, hashCode or toString on this handler rather than on the proxy, which
            // avoids calling back into invoke.
            return method.invoke(this, args);
        } else {
            return null;
        }
    }
}
