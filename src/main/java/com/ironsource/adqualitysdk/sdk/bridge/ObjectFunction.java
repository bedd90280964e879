/*
 * Bridge operations that turn call arguments into a Task2 and post it through MainThreadPoster as
 * a value, failure, click or impression. create either returns a Task2 passed as the first
 * argument or wraps a Listener from the first argument and the remaining arguments into a
 * CyClosure2 bound to the scope and bridge. An exception while reading arguments or building the
 * closure is logged with the bridge's session key, and null is returned. The WithArgs variants
 * also pass a long read by getLongArg from an optional Integer at index 1 or 2.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;

import java.util.List;

public final class ObjectFunction extends BaseAccessor {

    /**
     * Mixed into every char in decryptStringXor alongside the position-dependent term.
     */
    private static long xorKey = 7683790502306460592L;
    private static int slot = 0;
    private static int slotCounter = 1;

    public final Task2 create(JsBridge jsBridge, List<Object> list, Scope scope) {
        int next = slotCounter + 91;
        slot = next % 128;
        int parity = next % 2;
        // Leaving this block means the first argument already is a task.
        wrapListener: {
            Listener listener;
            List<Object> callArgs;
            pickArgs: {
                try {
                    if (parity != 0 ? (hasArg(list, 1, Task2.class) ? 45 : 67) != 67 : hasArg(list, 0, Task2.class)) {
                        break wrapListener;
                    }
                    listener = getArg(list, 0, Listener.class);
                    // With at most two items, the call arguments are taken by subArgs from index
                    // 1. With more, they start at index 2, so index 1 is left for the value that
                    // getLongArg may read.
                    if ((list.size() > 2 ? 0 : 1) == 1) {
                        callArgs = subArgs(list, 1);
                        break pickArgs;
                    }
                } catch (Exception ex) {
                    Logger2.logError(jsBridge.buildSessionKey(),
                            decryptStringXor("",
                            20143 - Drawable.resolveOpacity(0, 0)).intern(), ex);
                    return null;
                }
                int next2 = slot + 41;
                slotCounter = next2 % 128;
                int parity2 = next2 % 2;
                try {
                    callArgs = subArgs(list, 2);
                } catch (Exception ex) {
                    Logger2.logError(jsBridge.buildSessionKey(),
                            decryptStringXor("",
                            20143 - Drawable.resolveOpacity(0, 0)).intern(), ex);
                    return null;
                }
            }
            try {
                // The new closure keeps the listener together with its call arguments, the scope
                // and the bridge.
                return new CyClosure2(callArgs, listener, scope, jsBridge);
            } catch (Exception ex) {
                Logger2.logError(jsBridge.buildSessionKey(),
                        decryptStringXor("",
                        20143 - Drawable.resolveOpacity(0, 0)).intern(), ex);
                return null;
            }
        }
        int next2 = slotCounter + 81;
        slot = next2 % 128;
        int parity2 = next2 % 2;
        Task2 task;
        try {
            // The same first-position lookup that passed the Task2 check is repeated here to fetch
            // the task itself.
            task = getArg(list, 0, Task2.class);
        } catch (Exception ex) {
            Logger2.logError(jsBridge.buildSessionKey(),
                    decryptStringXor("",
                    20143 - Drawable.resolveOpacity(0, 0)).intern(), ex);
            return null;
        }
        int next3 = slot + 67;
        slotCounter = next3 % 128;
        if ((next3 % 2 == 0 ? 72 : 48) != 72) {
            return task;
        }
        try {
            int trap = 14 / 0;
            return task;
        } catch (Throwable t) {
            throw t;
        }
    }

    public final Object reportValue(JsBridge jsBridge, List<Object> list, Scope scope) {
        int next = slot + 1;
        slotCounter = next % 128;
        int parity = next % 2;
        // create may return null after logging, and that null is posted as is.
        MainThreadPoster.postValue(create(jsBridge, list, scope));
        int next2 = slot + 57;
        slotCounter = next2 % 128;
        int parity2 = next2 % 2;
        return null;
    }

    public final Object reportFailure(JsBridge jsBridge, List<Object> list, Scope scope) {
        int next = slotCounter + 97;
        slot = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            MainThreadPoster.postFailure(create(jsBridge, list, scope));
            return null;
        }
        MainThreadPoster.postFailure(create(jsBridge, list, scope));
        try {
            ((ObjectFunction) null).superHashCode();
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    public final Object reportFailureWithArgs(JsBridge jsBridge, List<Object> list, Scope scope) {
        int next = slotCounter + 57;
        slot = next % 128;
        if ((next % 2 != 0 ? 0 : 1) == 1) {
            // getLongArg runs outside create's handlers, so anything getArg throws there reaches
            // the caller rather than being logged.
            MainThreadPoster.postFailure(create(jsBridge, list, scope), getLongArg(list));
            return null;
        }
        MainThreadPoster.postFailure(create(jsBridge, list, scope), getLongArg(list));
        try {
            ((ObjectFunction) null).superHashCode();
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    public final Object reportClick(JsBridge jsBridge, List<Object> list, Scope scope) {
        int next = slotCounter + 95;
        slot = next % 128;
        int parity = next % 2;
        MainThreadPoster.postClick(create(jsBridge, list, scope));
        int next2 = slotCounter + 25;
        slot = next2 % 128;
        int parity2 = next2 % 2;
        return null;
    }

    public final Object reportImpression(JsBridge jsBridge, List<Object> list, Scope scope) {
        int next = slot + 125;
        slotCounter = next % 128;
        int parity = next % 2;
        MainThreadPoster.postImpression(create(jsBridge, list, scope));
        int next2 = slotCounter + 47;
        slot = next2 % 128;
        if ((next2 % 2 != 0 ? 3 : 90) == 90) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    public final Object reportImpressionWithArgs(JsBridge jsBridge, List<Object> list, Scope scope) {
        int next = slotCounter + 13;
        slot = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            MainThreadPoster.postImpression(create(jsBridge, list, scope), getLongArg(list));
            return null;
        }
        MainThreadPoster.postImpression(create(jsBridge, list, scope), getLongArg(list));
        try {
            ((ObjectFunction) null).superHashCode();
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    // Reads an optional integer argument at index 1, or else at index 2.
    private static long getLongArg(List<Object> list) {
        // Examples: [task, 500] gives 500 from index 1; [listener, "x", 300] gives 300 from index
        // 2; [task] gives 0.
        long value = 0L;
        int size = list.size();
        int fallback = 0;
        if ((size > 1 ? 0 : 1) != 1) {
            int next = slot + 47;
            slotCounter = next % 128;
            int parity = next % 2;
            if ((!hasArg(list, 1, Integer.class) ? 1 : fallback) == 0) {
                int next2 = slotCounter + 23;
                slot = next2 % 128;
                int parity2 = next2 % 2;
                return getArg(list, 1, Integer.class).intValue();
            }
        }
        // Also reached when index 1 holds something other than an Integer, so index 2 is tried
        // next.
        if (list.size() > 2) {
            value = getArg(list, 2, Integer.class).intValue();
            int next = slot + 25;
            slotCounter = next % 128;
            int parity = next % 2;
        }
        return value;
    }

    /**
     * Each char is XORed with position * key and with xorKey, and the cast keeps the low 16 bits.
     * Since * binds tighter than ^, position 3 with key 10 contributes 30. The shared position and
     * key fields are why the loop holds ByteCipher's lock.
     */
    private static String decryptStringXor(String str, int key) {
        char[] chars = (char[]) (str != null ? str.toCharArray() : str);
        String decoded;
        synchronized (ByteCipher.lock) {
            ByteCipher.key = key;
            char[] result = new char[chars.length];
            ByteCipher.position = 0;
            while (ByteCipher.position < chars.length) {
                result[ByteCipher.position] = (char) (int) (chars[ByteCipher.position] ^ ByteCipher.position * ByteCipher.key ^ xorKey);
                ByteCipher.position++;
            }
            decoded = new String(result);
        }
        return decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
