/*
 * Static entry points that turn a positional argument list into reflective field lookups. Most of
 * them delegate to the shared FieldFinder held by the SdkComponents singleton. The first argument
 * picks the mode: a Class is searched directly, while any other object is searched through its
 * runtime class. The second argument is a field type, a filter, a flag or a name prefix. Arguments
 * are read by index through getTypedAt.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FieldUtils extends ArgumentHelper {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    /**
     * Handles three forms: (Class, Class) finds by field type, (Class, filter) finds by filter,
     * and (object, Class) finds by type on the object's class. A list with fewer than two elements
     * fails at args.get(1).
     */
    public static Field findField(ArrayList args) {
        if (args.get(0) instanceof Class) {
            Class owner = (Class) getTypedAt(args, 0, Class.class);
            if (args.get(1) instanceof Class) {
                Class fieldType = (Class) getTypedAt(args, 1, Class.class);
                return SdkComponents.getInstance().fieldFinder.findFieldByType(owner, fieldType);
            } else {
                FieldFilter filter = (FieldFilter) getTypedAt(args, 1, FieldFilter.class);
                return SdkComponents.getInstance().fieldFinder.findFieldByFilter(owner, filter);
            }
        } else {
            Object target = getTypedAt(args, 0, Object.class);
            Class fieldType = (Class) getTypedAt(args, 1, Class.class);
            return SdkComponents.getInstance().fieldFinder.findFieldByType(target.getClass(), fieldType);
        }
    }

    public static Field findFieldByFilter(ArrayList args) {
        Class owner = (Class) getTypedAt(args, 0, Class.class);
        FieldFilter filter = (FieldFilter) getTypedAt(args, 1, FieldFilter.class);
        return SdkComponents.getInstance().fieldFinder.findFieldByFilter(owner, filter);
    }

    public static List collectFieldList(ArrayList args) {
        if (args.get(0) instanceof Class) {
            // A class given without a filter yields an empty list rather than all of its fields.
            if (args.size() > 1) {
                Class owner = (Class) getTypedAt(args, 0, Class.class);
                FieldFilter filter = (FieldFilter) getTypedAt(args, 1, FieldFilter.class);
                FieldFinder fieldFinder = SdkComponents.getInstance().fieldFinder;
                ArrayList fields = new ArrayList();
                fieldFinder.collectFields(owner, filter, fields);
                return fields;
            }

            return new ArrayList();
        }

        Object target = getTypedAt(args, 0, Object.class);
        // The optional second argument is a Boolean passed through to
        // collectDeclaredAndInheritedFields, and it defaults to false when absent.
        boolean flag = false;
        if (args.size() > 1) {
            flag = ((Boolean) getTypedAt(args, 1, Boolean.class)).booleanValue();
        }

        FieldFinder fieldFinder = SdkComponents.getInstance().fieldFinder;
        // Arrays.asList wraps the returned array in a fixed-size list, so callers cannot add to or
        // remove from it.
        return Arrays.asList(FieldFinder.collectDeclaredAndInheritedFields(target.getClass(), flag, -1, null));
    }

    /**
     * Returns the first field, in reflection order, whose type's fully qualified name starts with
     * the prefix, ignoring case, or null if none matches; for example, the prefix java.lang.str
     * matches a String field.
     */
    public static Field findFieldByTypePrefix(ArrayList args) {
        Class owner = (Class) getTypedAt(args, 0, Class.class);
        String prefix = (String) getTypedAt(args, 1, String.class);
        FieldFinder fieldFinder = SdkComponents.getInstance().fieldFinder;
        // Locks on the FieldFinder class, so this search is serialized with any other code that
        // synchronizes on that class.
        synchronized (FieldFinder.class) {
            ArrayList results = new ArrayList();
            Field[] fields;
            try {
                fields = owner.getDeclaredFields();
            } catch (Error e) {
                fields = owner.getFields();
            }

            int count = fields.length;

            for (int index = 0; index < count; ++index) {
                Field field = fields[index];
                if (field.getType().getName().toLowerCase().startsWith(prefix.toLowerCase())) {
                    // Every match is made accessible, even though only the first one is returned.
                    field.setAccessible(true);
                    results.add(field);
                }
            }

            Field found;
            if (!results.isEmpty()) {
                found = (Field) results.get(0);
            } else {
                found = null;
            }
            return found;
        }
    }

    public static AdConfigCommandHandler createCommandHandler() {
        // The getClass call makes a null singleton fail here with a NullPointerException before
        // any handler is built.
        SdkComponents.getInstance().getClass();
        return new AdConfigCommandHandler();
    }
}
