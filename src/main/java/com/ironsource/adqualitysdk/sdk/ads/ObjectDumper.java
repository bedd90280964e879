/*
 * Converts an object graph into text. Strings, numbers, booleans, JSON values, maps, collections,
 * arrays, Bundles and SharedPreferences are written directly. Objects whose class passes
 * MethodResolver.isInAllowedPackage are expanded field by field through reflection; all other
 * objects become a name-plus-hash summary. Empty values are dropped from collections, maps and
 * field lists. Visited objects, long strings already emitted and the nesting depth persist across
 * serialize calls on one instance, so repeats are summarized instead of expanded again.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ObjectDumper {
    /**
     * Expansion happens while currentDepth is at most maxDepth. Since the top-level object starts
     * at depth 0, maxDepth 0 expands only that object, and nested allowed objects are summarized.
     */
    public final int maxDepth;
    /**
     * Entries are never removed and membership uses equals/hashCode. An object reached a second
     * time, or any object equal to one already expanded, is summarized.
     */
    public final HashSet visitedObjects = new HashSet();
    /**
     * Strings longer than 30 characters that were already emitted; later occurrences are replaced
     * by a fixed marker.
     */
    public final HashSet seenLongStrings = new HashSet();
    public int currentDepth = 0;
    public final List allowedTypes;

    public ObjectDumper(List list, int maxDepth) {
        this.allowedTypes = list;
        this.maxDepth = maxDepth;
    }

    /**
     * Treats as empty: null, "", any number whose double value is 0 (0, 0L, -0.0), false, empty
     * collections, empty maps and zero-length arrays. NaN is not empty because NaN == 0.0 is
     * false. Every other object is non-empty.
     */
    public static boolean isEmptyValue(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof String) {
            return ((String) obj).isEmpty();
        }
        if (obj instanceof Number) {
            return ((Number) obj).doubleValue() == 0.0d;
        }
        if (obj instanceof Boolean) {
            return !((Boolean) obj).booleanValue();
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }

    /**
     * Empty elements are skipped before separators are placed, so [0, "a", null] emits only the
     * "a" item, with no stray separator.
     */
    public final String serializeCollection(Collection collection) {
        StringBuilder sb = new StringBuilder(StringFog.decrypt("", ""));
        boolean first = true;
        for (Object obj : collection) {
            if (!isEmptyValue(obj)) {
                if (!first) {
                    sb.append(StringFog.decrypt("", ""));
                }
                sb.append(serialize(obj));
                first = false;
            }
        }
        sb.append(StringFog.decrypt("", ""));
        return sb.toString();
    }

    /**
     * Entries with empty values are skipped. A null key is written as the escaped text "null" via
     * String.valueOf.
     */
    public final String serializeMap(Map map) {
        StringBuilder sb = new StringBuilder(StringFog.decrypt("", ""));
        boolean first = true;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (!isEmptyValue(entry.getValue())) {
                if (!first) {
                    sb.append(StringFog.decrypt("", ""));
                }
                sb.append(escapeString(String.valueOf(entry.getKey()))).append(StringFog.decrypt("", "")).append(serialize(entry.getValue()));
                first = false;
            }
        }
        sb.append(StringFog.decrypt("", ""));
        return sb.toString();
    }

    /**
     * Substitutes two fixed substrings plus newline, carriage return and tab, in that order, then
     * formats the result through StringFormatter.
     */
    public static String escapeString(String str) {
        return StringFormatter.format("1g==\n", "9OAevWI0Zmk=\n", new StringBuilder().append(StringFog.decrypt("", "")).append(str.replace(StringFog.decrypt("", ""), StringFog.decrypt("", "")).replace(StringFog.decrypt("", ""), StringFog.decrypt("", "")).replace("\n", StringFog.decrypt("", "")).replace("\r", StringFog.decrypt("", "")).replace("\t", StringFog.decrypt("", ""))));
    }

    /**
     * Unwraps one WeakReference or AtomicReference level. A null target, including a cleared
     * reference, yields a fixed marker.
     */
    public final String serialize(Object obj) {
        Object target;
        if (obj instanceof WeakReference) {
            target = ((WeakReference) obj).get();
        } else if (obj instanceof AtomicReference) {
            target = ((AtomicReference) obj).get();
        } else {
            target = obj;
        }
        if (target == null) {
            return StringFog.decrypt("", "");
        }
        if (target instanceof String) {
            String str = (String) target;
            // The 30-character threshold means a 31-character string is written once and then
            // replaced by the marker; strings of 30 or fewer are always written.
            if (str.length() > 30) {
                if (this.seenLongStrings.contains(str)) {
                    return StringFog.decrypt("", "");
                }
                this.seenLongStrings.add(str);
            }
            return escapeString(str);
        }
        // Numbers and booleans are written through String.valueOf without escaping.
        if ((target instanceof Number) || (target instanceof Boolean)) {
            return String.valueOf(target);
        }
        if (target instanceof Character) {
            return escapeString(String.valueOf(target));
        }
        if (target instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) target;
            ArrayList items = new ArrayList();
            for (int index = 0; index < jsonArray.length(); index++) {
                Object element = jsonArray.opt(index);
                if (element != null) {
                    items.add(element);
                }
            }
            return serializeCollection(items);
        }
        if (target instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) target;
            LinkedHashMap entries = new LinkedHashMap();
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                entries.put(key, jsonObject.opt(key));
            }
            return serializeMap(entries);
        }
        if (target instanceof Map) {
            return serializeMap((Map) target);
        }
        if (target instanceof Collection) {
            return serializeCollection((Collection) target);
        }
        // Array.get boxes primitive elements, so int[] {0, 5} becomes a list of Integers, and the
        // 0 is later dropped as empty.
        if (target.getClass().isArray()) {
            ArrayList items = new ArrayList();
            for (int index = 0; index < Array.getLength(target); index++) {
                items.add(Array.get(target, index));
            }
            return serializeCollection(items);
        }
        // Copied into a HashMap, so Bundle entries come out in hash order rather than insertion
        // order.
        if (target instanceof Bundle) {
            Bundle bundle = (Bundle) target;
            HashMap entries = new HashMap();
            for (String key : bundle.keySet()) {
                entries.put(key, bundle.get(key));
            }
            return StringFormatter.format("ww==\n", "vuj+dgEXwMM=\n", new StringBuilder().append(StringFog.decrypt("", "")).append(serializeMap(entries)));
        }
        if (target instanceof SharedPreferences) {
            SharedPreferences sharedPreferences = (SharedPreferences) target;
            return StringFormatter.format("WQ==\n", "JNkDmVmOEdc=\n", new StringBuilder().append(StringFog.decrypt("", "")).append(serializeMap(sharedPreferences.getAll())));
        }
        Class<?> cls = target.getClass();
        List list = this.allowedTypes;
        // The same package list gates both this expansion and the superclass walk below.
        if (MethodResolver.isInAllowedPackage(cls, list)) {
            // The visited check stops cycles: a field pointing back to an object being expanded
            // gets only the name-plus-hash summary.
            if (this.currentDepth > this.maxDepth || this.visitedObjects.contains(target)) {
                return escapeString(target.getClass().getSimpleName() + StringFog.decrypt("", "") + Integer.toHexString(target.hashCode()));
            }
            // Recorded before descending so that self-references inside its fields hit the check
            // above.
            this.visitedObjects.add(target);
            this.currentDepth++;
            StringBuilder sb = new StringBuilder(StringFog.decrypt("", ""));
            sb.append(escapeString(target.getClass().getSimpleName()));
            // Only a custom toString() is included, not the default identity form
            String description = null;
            // Keeps toString output only when it differs from both the full-name and simple-name
            // forms built with the hash in hex. Any Throwable from toString leaves no description.
            try {
                String text = target.toString();
                if (!TextUtils.isEmpty(text)) {
                    String hexString = Integer.toHexString(target.hashCode());
                    if (!text.equals(target.getClass().getName() + StringFog.decrypt("", "") + hexString)) {
                        if (!text.equals(target.getClass().getSimpleName() + StringFog.decrypt("", "") + hexString)) {
                            description = text;
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
            if (!TextUtils.isEmpty(description)) {
                sb.append(StringFog.decrypt("", ""));
                // Long descriptions share the deduplication set with long strings, so a
                // description identical to an earlier long string also becomes the marker.
                if (description.length() > 30) {
                    if (this.seenLongStrings.contains(description)) {
                        description = StringFog.decrypt("", "");
                    } else {
                        this.seenLongStrings.add(description);
                        description = escapeString(description);
                    }
                } else {
                    description = escapeString(description);
                }
                sb.append(description);
            }
            // Gathers declared fields from the class and its superclasses, stopping at the first
            // superclass outside the allowed packages.
            try {
                Class<?> current = target.getClass();
                ArrayList declaredFields = new ArrayList();
                while (current != null && MethodResolver.isInAllowedPackage(current, list)) {
                    declaredFields.addAll(Arrays.asList(current.getDeclaredFields()));
                    current = current.getSuperclass();
                }
                for (Field field : (Field[]) declaredFields.toArray(new Field[0])) {
                    // Skips static fields that are primitive or String; instance fields and static
                    // reference fields are kept.
                    if (!Modifier.isStatic(field.getModifiers()) || (!field.getType().isPrimitive() && field.getType() != String.class)) {
                        // A Throwable here or from field.get ends the loop for this object, but
                        // the fields already appended stay in the output.
                        field.setAccessible(true);
                        Object fieldValue = field.get(target);
                        if (fieldValue instanceof WeakReference) {
                            fieldValue = ((WeakReference) fieldValue).get();
                        } else if (fieldValue instanceof AtomicReference) {
                            fieldValue = ((AtomicReference) fieldValue).get();
                        }
                        if (!isEmptyValue(fieldValue)) {
                            sb.append(StringFog.decrypt("", "")).append(field.getName()).append(StringFog.decrypt("", "")).append(serialize(fieldValue));
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
            // Runs even after a failure in the field loop, because the catch sits above it; the
            // object stays in visitedObjects.
            this.currentDepth--;
            sb.append(StringFog.decrypt("", ""));
            return sb.toString();
        }
        // Objects outside the allowed packages are never expanded, only summarized by simple class
        // name and hex hash.
        return escapeString(target.getClass().getSimpleName() + StringFog.decrypt("", "") + Integer.toHexString(target.hashCode()));
    }
}
