/*
 * Wraps one reflective view of a target object, either a Field, a Map or a Collection, together
 * with the accessor it came from. It exposes reads, writes and inspection through invoke. invoke
 * turns a command string into a number by hashing it and then comparing it against a string built
 * by decodeString, and a second switch calls the matching method. getValue reads the field from
 * target by reflection, or can return target itself for a map or collection wrapper. Most methods
 * advance the static counters flowIndex and flowState modulo 128, and some branches depend on
 * their parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class FieldAccessor<T> extends BaseAccessor implements Invocable, Accessor<T> {
    private static int flowIndex;
    private static int flowState = 1;
    /**
     * Only the low 16 bits of this key reach each character, because the XOR result is cast to
     * char.
     */
    private static long xorKey = 8355917434126505250L;
    /**
     * The accessor that produced this one; getParent (command 8) returns it unchanged.
     */
    private Accessor parent;

    private Object target;
    private Field field;
    private Collection collection;
    private Map map;

    /**
     * Each constructor sets exactly one of field, map or collection and leaves the other two null,
     * and the has* checks depend on that.
     */
    FieldAccessor(Field field, Object target, Accessor parent) {
        this.field = field;
        this.target = target;
        this.parent = parent;
    }

    FieldAccessor(Map map, Object target, Accessor parent) {
        this.map = map;
        this.target = target;
        this.parent = parent;
    }

    FieldAccessor(Collection collection, Object target, Accessor parent) {
        this.collection = collection;
        this.target = target;
        this.parent = parent;
    }

    @Override
    public final T getValue() {
        // A field wrapper is read through reflection. Without a field, a collection wrapper yields
        // target, and a map wrapper yields target once hasMap confirms the map; otherwise the
        // result is null.
        if (!hasField()) {
            if (!hasCollection()) {
                int step = flowState + 85;
                flowIndex = step % 128;
                if (step % 2 != 0) {
                    hasMap();
                    try {
                        throw null;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                if (!hasMap()) {
                    return null;
                }
            }
            return (T) target;
        }
        int step = flowState + 83;
        flowIndex = step % 128;
        int parity = step % 2;
        // Any Exception from Field.get, such as IllegalAccessException or IllegalArgumentException
        // for a target of the wrong type, is swallowed and returned as null, so callers cannot
        // tell a failed read from a stored null.
        try {
            if (parity == 0) {
                return (T) field.get(target);
            }
            field.get(target);
            throw null;
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Writes value into the field of target; wrappers without a field ignore the call.
     */
    private void setValue(T value) {
        int step = flowState + 25;
        flowIndex = step % 128;
        int parity = step % 2;
        if (hasField()) {
            int nextStep = flowIndex + 33;
            flowState = nextStep % 128;
            // Exceptions from Field.set, for example from a value of the wrong type, end the
            // method silently.
            try {
                if (nextStep % 2 == 0) {
                    field.set(target, value);
                    throw null;
                }
                field.set(target, value);
            } catch (Exception exception) {
                return;
            }
            int lastStep = flowState + 13;
            flowIndex = lastStep % 128;
            int lastParity = lastStep % 2;
        }
    }

    @Override
    public final Field getField() {
        // Returns the wrapped Field, which is null for map and collection wrappers; the counter
        // arithmetic does not affect the result.
        int current = flowState;
        int step = current + 53;
        flowIndex = step % 128;
        int parity = step % 2;
        Field result = field;
        int nextStep = current + 81;
        flowIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    private boolean hasField() {
        int step = flowIndex + 49;
        int current = step % 128;
        flowState = current;
        int parity = step % 2;
        // A wrapper without a field always reports false here.
        if (field == null) {
            return false;
        }
        current += 21;
        int next = current % 128;
        flowIndex = next;
        boolean result = current % 2 == 0;
        next += 79;
        flowState = next % 128;
        int nextParity = next % 2;
        return result;
    }

    private boolean hasCollection() {
        // Returns false for a null collection and true for any other.
        if (collection == null) {
            int step = flowIndex + 33;
            flowState = step % 128;
            int parity = step % 2;
            return false;
        }
        int step = flowState + 115;
        flowIndex = step % 128;
        int parity = step % 2;
        return true;
    }

    private boolean hasMap() {
        // A null map always returns false.
        if (map != null) {
            int step = flowIndex + 31;
            int current = flowState = step % 128;
            int parity = step % 2;
            int nextStep = current + 49;
            flowIndex = nextStep % 128;
            if (nextStep % 2 != 0) {
                try {
                    int quotient = 57 / 0;
                    return true;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the wrapped collection, which is null unless the Collection constructor was used.
     */
    private Collection getCollection() {
        int step = flowIndex + 1;
        int current = flowState = step % 128;
        int parity = step % 2;
        Collection result = collection;
        int nextStep = current + 125;
        flowIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    /**
     * The map is returned only when this step is odd.
     */
    private Map getMap() {
        int current = flowIndex;
        int step = current + 49;
        flowState = step % 128;
        if (step % 2 != 0) {
            Map result = map;
            current += 15;
            flowState = current % 128;
            int parity = current % 2;
            return result;
        }
        try {
            ((FieldAccessor) null).superHashCode();
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Returns parent exactly as given at construction, including null if the creator passed null.
     */
    private Accessor getParent() {
        int current = flowIndex;
        int step = current + 17;
        flowState = step % 128;
        int parity = step % 2;
        Accessor result = parent;
        int nextStep = current + 47;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    @Override
    public final Object invoke(String commandId, List<Object> args, CallContext context) {
        // -1 stays for unknown ids, which fall through both switches and make invoke return null;
        // a null commandId throws NullPointerException at hashCode.
        int command = -1;
        // The hashCode switch narrows the candidates, and the equals check against the decoded
        // string then rules out other ids with the same hash. For example, an id hashing to
        // 1967798203 that equals its decoded string sets command 0, so getValue runs.
        switch (commandId.hashCode()) {
            case -2039060844:
                if (commandId.equals(decodeString("",
                        23357 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    command = 5;
                }
                break;
            case -1249356250:
                if (commandId.equals(decodeString("",
                        31357 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    command = 7;
                    int step = flowIndex + 121;
                    flowState = step % 128;
                    int parity = step % 2;
                }
                break;
            case 100472786:
                if (commandId.equals(decodeString("",
                        40637 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    int step = flowState + 117;
                    flowIndex = step % 128;
                    int parity = step % 2;
                    command = 6;
                }
                break;
            case 429960040:
                if (commandId.equals(decodeString("",
                        (ViewConfiguration.getTapTimeout() >> 16) + 53939).intern())) {
                    int step = flowIndex + 117;
                    flowState = step % 128;
                    int parity = step % 2;
                    command = 4;
                }
                break;
            case 700591008:
                if (commandId.equals(decodeString("",
                        TextUtils.indexOf("", "", 0, 0) + 33809).intern())) {
                    int step = flowIndex + 121;
                    flowState = step % 128;
                    int parity = step % 2;
                    command = 8;
                }
                break;
            case 1406685743:
                if (commandId.equals(decodeString("",
                        49030 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    command = 1;
                }
                break;
            case 1953253188:
                if (commandId.equals(decodeString("",
                        38113 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                    command = 3;
                }
                break;
            case 1967798203:
                if (commandId.equals(decodeString("",
                        52900 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    int step = flowIndex + 101;
                    flowState = step % 128;
                    int parity = step % 2;
                    command = 0;
                }
                break;
            case 2058833392:
                if (commandId.equals(decodeString("",
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 47309).intern())) {
                    int step = flowIndex + 69;
                    flowState = step % 128;
                    int parity = step % 2;
                    command = 2;
                }
                break;
            default:
                break;
        }
        switch(command) {
            case 0:
                return getValue();
            case 1:
                // Writes the first element of args, fetched as an Object through getArgument, and
                // returns null.
                setValue(getArgument(args, 0, Object.class));
                return null;
            case 2:
                // The boolean results of commands 2, 4 and 6 are autoboxed to Boolean for the
                // Object return.
                return hasField();
            case 3:
                return getField();
            case 4:
                return hasCollection();
            case 5:
                return getCollection();
            case 6:
                return hasMap();
            case 7:
                return getMap();
            case 8:
                return getParent();
        }
        return null;
    }

    // XORs each character with its index times the seed and a fixed key.
    private static String decodeString(String value, int seed) {
        char[] valueAsCharArray = null;
        if (value != null) {valueAsCharArray = value.toCharArray();}
        String result = null;
        // ByteCipher.key and index are static, so the lock keeps concurrent decodes from
        // overwriting each other's loop state.
        synchronized(ByteCipher.lock) {
            ByteCipher.key = seed;

            // A null value leaves the array null, so this line throws NullPointerException.
            final char[] output = new char[valueAsCharArray.length];

            for (ByteCipher.index = 0; ByteCipher.index < valueAsCharArray.length; ++ByteCipher.index) {
                // At index 0 the seed term is zero, so the first character is XORed only with the
                // low 16 bits of xorKey. At index 2 with seed 100, the seed term is 200.
                output[ByteCipher.index] = (char) (valueAsCharArray[ByteCipher.index] ^ ByteCipher.index * ByteCipher.key ^ xorKey);
            }

            result = new String(output);
        }
        return result;
    }

    /**
     * Returns Object's identity-based hashCode through super.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
