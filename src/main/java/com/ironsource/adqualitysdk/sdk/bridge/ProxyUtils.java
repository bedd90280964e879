package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to create and handle proxy.
 */
public final class ProxyUtils {

    /**
     * Creates a proxy implementing the given interface and MapSource.
     * The callback is invoked for every method called on the proxy.
     *
     * @param clazz    interface the proxy implements
     * @param obj      object the calls are forwarded to
     * @param callback callback notified of each call
     * @return a proxy implementing the given interface
     */
    public static Object createProxy(Class<?> clazz, Object obj, ProxyCallback callback) {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        return Proxy.newProxyInstance(classLoader, new Class<?>[]{clazz, MapSource.class},
                new ProxyHandler(obj, callback));
    }

    /**
     * Validates whether an object is an instance of Proxy class and can be used as a MapSource.
     *
     * @param item The Object to validate
     * @return true if Object is Proxy, false otherwise
     */
    public static boolean isProxy(Object item) {
        return item != null && Proxy.isProxyClass(item.getClass()) && item instanceof MapSource;
    }

    /**
     * Proxy interface to provide an InvocationHandler which can trace any Invoke calls.
     */
    public interface ProxyCallback {
        /**
         * This method will be invoked when an instance method was called on our dynamic proxy
         *
         * @param proxy         proxied object
         * @param method        invoked method
         * @param originalParam parameters of method invocation
         */
        void onInvoke(Object proxy, Method method, Object[] originalParam);
    }

    /**
     * Used to create a proxy instance
     */
    static final class ProxyHandler implements InvocationHandler {

        private Object target;
        private ProxyCallback callback;

        /**
         * C'tor
         *
         * @param obj      Object to create proxy to
         * @param callback ProxyCallback created by caller
         */
        ProxyHandler(Object obj, ProxyCallback callback) {
            this.target = obj;
            this.callback = callback;
        }

        /**
         * Processes a method invocation on a proxy instance and returns the result. This method will be
         * invoked on an invocation handler when a method is invoked on a proxy instance that it is
         * associated with.
         *
         * @param proxy  proxied object
         * @param method invoked method
         * @param args   parameters of method invocation
         * @return the value of the method invocation
         * @throws Throwable the exception to throw from the method invocation on the proxy
         */
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // the size arguments below evaluate to fixed lengths
            if (isSpecialMethod(method)) {
                try {
                    return resolveValue(method);
                } catch (Throwable throwable) {
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    ErrorReporter.report(decodeString("", (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 10).intern(), decodeString("", (KeyEvent.getMaxKeyCode() >> 16) + 30).intern() + method.getName(), throwable, true);
                }
                return null;
            }

            try {
                this.callback.onInvoke(proxy, method, args);
            } catch (Throwable throwable) {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                ErrorReporter.report(decodeString("", 10 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)).intern(), decodeString("", 23 - Color.blue(0)).intern() + (this.target != null ? this.target.toString() : decodeString("", 4 - (ViewConfiguration.getTapTimeout() >> 16)).intern() )
                        + decodeString("", 8 - Color.green(0)).intern()
                        + method.getName(), throwable, true);
            }
            if (this.target != null) {
                return method.invoke(target, args);
            }

            if (!Object.class.equals(method.getDeclaringClass())) {
                return null;
            }
            return method.invoke(this, unwrapProxyArgs(args));
        }

        /**
         * Unwrapping args before an invoke call.
         *
         * @param args Proxied arguments
         * @return unwrapped arguments
         */
        private static Object[] unwrapProxyArgs(Object[] args) {
            if (args == null) {
                return args;
            }

            try {
                List<Object> newArgs = new ArrayList<>();
                for (int i = 0; i < args.length; i++) {
                    Object arg = args[i];
                    if (!Proxy.isProxyClass(arg.getClass())) {
                        newArgs.add(arg);
                    } else {
                        newArgs.add(Proxy.getInvocationHandler(arg));
                    }
                }
                return newArgs.toArray();
            } catch (Throwable throwable) {
                ErrorReporter.report(decodeString("", 10 - TextUtils.getTrimmedLength("")).intern(),
                        decodeString("", 29 - (ViewConfiguration.getTouchSlop() >> 8)).intern(),
                        throwable, true);
            }
            return args;
        }

        /**
         * Checks whether a method is the one whose value is resolved by the handler itself.
         *
         * @param method the method to validate
         * @return true if method is special
         */
        private static boolean isSpecialMethod(Method method) {
            String methodName = method.getName();
            return methodName.hashCode() == 1622498214
                    && methodName.equals(decodeString("", 20 - TextUtils.indexOf("", "", 0, 0)).intern());
        }


        private Object resolveValue(Method method) {
            if (method != null) {
                String methodName = method.getName();
                if (methodName.hashCode() == 1622498214
                        && methodName.equals(decodeString("", TextUtils.lastIndexOf("", '0') + 21).intern())) {
                    return getTarget();
                }
            }
            return null;
        }

        private Object getTarget() {
            return this.target;
        }

        /**
         * Region - String Decoding
         */

        static private char keyA = (char) 38564;

        static private char keyB = (char) 5598;

        static private char keyC = (char) 11671;

        static private char keyD = (char) 40345;

        /**
         * Calculates String from encrypted string using Feistel cipher algorithm.
         *
         * @param encrypted encrypted String
         * @param size     size of decoded String (number of characters in the output char array)
         * @return the salvaged String
         */
        private static String decodeString(String encrypted, int size) {

            char[] cipherData = (encrypted == null) ? null : encrypted.toCharArray();

            synchronized (DecodeState4.lock) {
                int cipherLength = cipherData.length;
                char[] clearData = new char[cipherLength];
                DecodeState4.index = 0;

                char[] chunk = new char[2];
                while (DecodeState4.index < cipherLength) {
                    chunk[0] = cipherData[DecodeState4.index];
                    chunk[1] = cipherData[DecodeState4.index + 1];
                    int sum = 0xe3_70; // 16 times magic delta value
                    // 16 rounds
                    for (int i = 0; i < 0x10; i++) {

                        int i1 = chunk[1];
                        int i2 = chunk[0];
                        int i3 = (((i1 - (((i2 + sum) ^ ((i2 << 4) + keyB)) ^ ((i2 >>> 5) + keyA))) & 0xFFFF));
                        chunk[1] = (char) i3;
                        i2 = chunk[0];
                        i3 = chunk[1];
                        int i4 = (((i2 - (((i3 + sum) ^ ((i3 << 4) + keyC)) ^ ((i3 >>> 5) + keyD))) & 0xFFFF));
                        chunk[0] = (char) i4;
                        sum -= 0x9e_37; // magic delta value
                    }
                    clearData[DecodeState4.index] = chunk[0];
                    clearData[DecodeState4.index + 1] = chunk[1];
                    DecodeState4.index += 2;
                }
                return new String(clearData, 0, size);
            }
        }

        /**
         * End Region - String Decoding
         */

    }

}
