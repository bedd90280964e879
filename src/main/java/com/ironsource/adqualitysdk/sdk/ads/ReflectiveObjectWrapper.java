/*
 * Wraps one reflective handle, a field, a collection or a map, together with the object it belongs
 * to and its parent holder, and answers named commands from scripts. handle compares the command
 * against fixed keys to read or set the field value, report which handle is present, or return the
 * parent or target; any other command is passed to a ScriptInvoker. Exceptions inside handle are
 * reported and turn into a null result.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class ReflectiveObjectWrapper extends ListUtils implements PropertyHolder, InterceptorChain {

    public static final String TAG = StringFog.decrypt("", "");

    public static  final String KEY_GET_VALUE = StringFog.decrypt("", "");
    public static  final String KEY_SET_VALUE = StringFog.decrypt("", "");
    public static  final String KEY_HAS_FIELD = StringFog.decrypt("", "");
    public static  final String KEY_GET_FIELD = StringFog.decrypt("", "");
    public static  final String KEY_HAS_COLLECTION = StringFog.decrypt("", "");
    public static  final String KEY_GET_COLLECTION = StringFog.decrypt("", "");
    public static  final String KEY_HAS_MAP = StringFog.decrypt("", "");
    public static  final String KEY_GET_MAP = StringFog.decrypt("", "");
    public static  final String KEY_GET_PARENT = StringFog.decrypt("", "");
    public static  final String KEY_GET_TARGET = StringFog.decrypt("", "");

    /**
     * For a field wrapper this is the instance the field is read from and written to; for
     * collection and map wrappers it is returned as the value.
     */
    public final Object target;
    public final PropertyHolder parent;

    /**
     * Each constructor sets just one of these three handles and leaves the others null.
     */
    public Collection collection;
    public Map map;
    public Field field;

    public ReflectiveObjectWrapper(Collection collection, Object target, PropertyHolder parent) {
        this.collection = collection;
        this.target = target;
        this.parent = parent;
    }

    public ReflectiveObjectWrapper(Map map, Object target, PropertyHolder parent) {
        this.map = map;
        this.target = target;
        this.parent = parent;
    }

    public ReflectiveObjectWrapper(Field field, Object target, PropertyHolder parent) {
        this.field = field;
        this.target = target;
        this.parent = parent;
    }


    /**
     * A failed reflective read yields null instead of an exception; a wrapper with no handle at
     * all also returns null.
     */
    public Object getFieldValue() {
        // Read the wrapped field's value if there is one
        if (field != null) {
            try {
                return field.get(target);
            } catch (Exception ignored) {
                return null;
            }
        } else if (collection != null || map != null) {
            return target;
        } else {
            return null;
        }
    }

    @Override
    public Object handle(ActivityTracker2 adConfig, String command, ArrayList args, InvocationContext context, EventLogger parent) {
        try {

            // Return a value or set a value
            if (command.equals(KEY_GET_VALUE)) {
                return getFieldValue();
            } else if (command.equals(KEY_SET_VALUE)) {
                // The value is taken from the first argument; it is written only when a field is
                // wrapped, and write failures are swallowed, so the command returns null either
                // way.
                Object value = getTypedAt(args, 0, Object.class);
                if (field != null) {
                    try {
                        field.set(target, value);
                    } catch (Exception ignored) { }
                }
                return null;
            } else if (command.equals(KEY_HAS_FIELD)) {
                return field != null;
            } else if (command.equals(KEY_GET_FIELD)) {
                return field;
            } else if (command.equals(KEY_HAS_COLLECTION)) {
                return collection != null;
            } else if (command.equals(KEY_GET_COLLECTION)) {
                return collection;
            } else if (command.equals(KEY_HAS_MAP)) {
                return map != null;
            } else if (command.equals(KEY_GET_MAP)) {
                return map;
            } else if (command.equals(KEY_GET_PARENT)) {
                return this.parent;
            } else if (command.equals(KEY_GET_TARGET)) {
                return target;
            }

            // Invoke the script otherwise
            new ScriptInvoker(adConfig, parent, TAG, command).invoke(adConfig.getSessionKey());

            return null;
        } catch (Exception e) {
            // The report is passed the session key and a message built with the command.
            ErrorReporter.reportError(adConfig.getSessionKey(), StringFormatter.format("Xw==\n", "eE9U7N/1NKk=\n", StringFormatter.build("", "", new StringBuilder(), command)), e, null);
            return null;
        }
    }

}
