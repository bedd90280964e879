/*
 * Static helpers that read values from arbitrary objects by reflection for bridge calls. Each
 * takes a loosely typed argument list and unpacks it by size and runtime type through getTypedAt.
 * Field reads go through the shared fieldFinder from SdkComponents. Object-graph searches go
 * through its scanner, using an InvocationContext built from a RequestState. String lookups use
 * ObjectGraphScanner and string dumps use ObjectDumper. Failures in the two field readers are
 * logged and turned into null or a partial list instead of being thrown.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

public final class BridgeReflectionUtils extends ArgumentHelper {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    /**
     * Finds one field on the target class that the filter accepts and reads it from the instance,
     * returning the default (null unless passed) when no field matches. The instance stays null
     * for class-only layouts, which suits static fields; reading an instance field with a null
     * instance makes Field.get throw, and the catch then returns null.
     */
    public static Object getFieldValue(ArrayList<Object> list) {
        Object instance = null;
        Class<?> targetClass = null;
        FieldFilter filter = null;
        Object defaultValue = null;

        // Argument layouts: [class|object, filter], [class, filter, default], [class, object, filter],
        // [object, filter, default], [class, object, filter, default]
        switch (list.size()) {
            case 2:
                // A Class first argument means a class-only lookup; any other object supplies both
                // the instance and, from its runtime class, the class to search.
                if (list.get(0) instanceof Class<?>) {
                    targetClass = (Class<?>) getTypedAt(list, 0, Class.class);
                } else {
                    instance = getTypedAt(list, 0, Object.class);
                    if (instance != null) {
                        targetClass = instance.getClass();
                    }
                }
                filter = (FieldFilter) getTypedAt(list, 1, FieldFilter.class);
                break;
            case 3:
                if (list.get(0) instanceof Class<?>) {
                    targetClass = (Class<?>) getTypedAt(list, 0, Class.class);
                    // With three arguments and a Class first, the type of the second argument
                    // picks the layout: a FieldFilter means [class, filter, default], and anything
                    // else means [class, object, filter].
                    if (list.get(1) instanceof FieldFilter) {
                        filter = (FieldFilter) getTypedAt(list, 1, FieldFilter.class);
                        defaultValue = getTypedAt(list, 2, Object.class);
                    } else {
                        instance = getTypedAt(list, 1, Object.class);
                        filter = (FieldFilter) getTypedAt(list, 2, FieldFilter.class);
                    }
                } else {
                    // A non-Class first argument in a three-item list is read as [object, filter,
                    // default].
                    instance = getTypedAt(list, 0, Object.class);
                    if (instance != null) {
                        targetClass = instance.getClass();
                    }
                    filter = (FieldFilter) getTypedAt(list, 1, FieldFilter.class);
                    defaultValue = getTypedAt(list, 2, Object.class);
                }
                break;
            // The four-item form always has the full layout [class, object, filter, default], with
            // no type checks.
            case 4:
                targetClass = (Class<?>) getTypedAt(list, 0, Class.class);
                instance = getTypedAt(list, 1, Object.class);
                filter = (FieldFilter) getTypedAt(list, 2, FieldFilter.class);
                defaultValue = getTypedAt(list, 3, Object.class);
                break;
        }

        // Any list size other than 2, 3 or 4 leaves class, instance, filter and default all null
        // when they reach findField.
        ObjectGraphScanner scanner = SdkComponents.getInstance().scanner;
        try {
            ReflexOptions options = SdkComponents.getInstance().fieldFinder;
            Field field = options.findField(targetClass, filter);
            return field != null ? field.get(instance) : defaultValue;
        } catch (Throwable e) {
            // Logs the filter's target type and the class searched, then returns null instead of
            // the default.
            Log2.log(scanner.logTag, StringFog.decrypt("", "") + filter.targetType + StringFog.decrypt("", "") + targetClass + StringFog.decrypt("", ""));
            return null;
        }
    }

    /**
     * Takes the same argument layouts as getFieldValue but with no default: two items, or three
     * where a Class first argument is followed by either a filter or an object. Collects every
     * field the filter accepts through collectFields and reads each one from the subject, in the
     * order the fields were found.
     */
    public static ArrayList<Object> getFieldValues(ArrayList<Object> args) {
        Object subject = null;
        Class<?> type = null;
        FieldFilter filter = null;

        switch (args.size()) {
            case 2:
                if (args.get(0) instanceof Class<?>) {
                    type = (Class<?>) getTypedAt(args, 0, Class.class);
                } else {
                    subject = getTypedAt(args, 0, Object.class);
                    if (subject != null) {
                        type = subject.getClass();
                    }
                }
                filter = (FieldFilter) getTypedAt(args, 1, FieldFilter.class);
                break;
            case 3:
                if (args.get(0) instanceof Class<?>) {
                    type = (Class<?>) getTypedAt(args, 0, Class.class);
                    if (args.get(1) instanceof FieldFilter) {
                        // In this layout the third argument is ignored.
                        filter = (FieldFilter) getTypedAt(args, 1, FieldFilter.class);
                    } else {
                        subject = getTypedAt(args, 1, Object.class);
                        filter = (FieldFilter) getTypedAt(args, 2, FieldFilter.class);
                    }
                } else {
                    subject = getTypedAt(args, 0, Object.class);
                    if (subject != null) {
                        type = subject.getClass();
                    }
                    filter = (FieldFilter) getTypedAt(args, 1, FieldFilter.class);
                }
                break;
        }

        ObjectGraphScanner scanner = SdkComponents.getInstance().scanner;
        ArrayList<Object> values = new ArrayList();

        try {
            ReflexOptions options = SdkComponents.getInstance().fieldFinder;
            ArrayList<Field> foundFields = new ArrayList();
            // collectFields fills foundFields in place instead of returning a new list.
            options.collectFields(type, filter, foundFields);

            Iterator iter = foundFields.iterator();
            while (iter.hasNext()) {
                Field f = (Field) iter.next();
                Object value = f.get(subject);
                values.add(value);
            }
        } catch (Throwable e) {
            Log2.log(scanner.logTag, StringFog.decrypt("", "") + filter.targetType + StringFog.decrypt("", "") + type + StringFog.decrypt("", ""));
        }

        return values;
    }

    /**
     * Runs invokeAll and unwraps each found holder to its field value, skipping null holders. When
     * invokeAll returns null because no RequestState was given, the result is an empty list.
     */
    public static ArrayList<Object> invokeListValues(ActivityTracker2 tracker, EventLogger logger, ArrayList<Object> args) {
        ArrayList<PropertyHolder> results = invokeAll(tracker, logger, args);
        ArrayList<Object> out = new ArrayList();

        for (PropertyHolder holder : results != null ? results : new ArrayList<PropertyHolder>()) {
            if (holder != null) {
                out.add(((ReflectiveObjectWrapper) holder).getFieldValue());
            }
        }

        return out;
    }

    /**
     * Arguments are [receiver, RequestState, extras]. Builds the search context the same way as
     * invokeAll, but with ChainedRequestFilterAlt, and asks the scanner for a single result. A
     * missing state or no match gives null.
     */
    public static Object invokeValue(ActivityTracker2 tracker, EventLogger logger, ArrayList<Object> args) {
        Object receiver = getTypedAt(args, 0, Object.class);
        RequestState state = (RequestState) getTypedAt(args, 1, RequestState.class);
        List<Object> extras = getListAt(args, 2);

        PropertyHolder result = null;
        if (state != null) {
            ChainedRequestFilterAlt filter = new ChainedRequestFilterAlt(state, logger, tracker, extras);
            // The builder is handed the filter, a null second argument, and the state's own items
            // and count.
            InvocationContext context = state.builder.build(filter, (Object) null, state.items, state.count);
            ObjectGraphScanner scanner = SdkComponents.getInstance().scanner;
            result = scanner.findResult(receiver, context);
        }

        return result != null ? ((ReflectiveObjectWrapper) result).getFieldValue() : null;
    }

    /**
     * Builds a MethodDispatcher from the arguments [items list, depth integer].
     */
    public static MethodDispatcher createSpec(ArrayList<Object> args) {
        List<Object> items = (List) getTypedAt(args, 0, List.class);
        int depth = (Integer) getTypedAt(args, 1, Integer.class);
        return new MethodDispatcher(items, depth);
    }

    /**
     * Scans the object graph from the receiver, with a collector that gathers all matches, and
     * returns a new list holding what it found. Returns null when no RequestState is given, so
     * callers must handle null as well as empty.
     */
    public static ArrayList<PropertyHolder> invokeAll(ActivityTracker2 tracker, EventLogger logger, ArrayList<Object> args) {
        Object receiver = getTypedAt(args, 0, Object.class);
        RequestState state = (RequestState) getTypedAt(args, 1, RequestState.class);
        List<Object> extras = getListAt(args, 2);

        if (state != null) {
            ChainedRequestFilter filter = new ChainedRequestFilter(state, logger, tracker, extras);
            InvocationContext context = state.builder.build(filter, (Object) null, state.items, state.count);
            ObjectGraphScanner scanner = SdkComponents.getInstance().scanner;
            SearchCollector collector = new SearchCollector(context);
            collector.collectAll = true;
            // The scan starts at depth 0 with a null final argument.
            scanner.scan(receiver, collector, 0, null);
            // Copying the results leaves the returned list separate from the collector's own
            // collection.
            return new ArrayList<>(collector.results);
        }

        return null;
    }

    /**
     * With a Class first argument, reads a string field by name on that class with no instance.
     * Otherwise the first argument is an object, and the second is either a field name or a List
     * or JSONArray of names tried in order until one gives a non-null string. For example, the
     * names [a, b] return b's value only when a yields null.
     */
    public static String lookupString(ArrayList<Object> args) {
        String field;
        if (args.get(0) instanceof Class<?>) {
            Class<?> target = (Class<?>) getTypedAt(args, 0, Class.class);
            field = (String) getTypedAt(args, 1, String.class);
            ObjectGraphScanner scanner = SdkComponents.getInstance().scanner;
            return ObjectGraphScanner.findStringField((Object) null, target, field);
        } else {
            Object root = getTypedAt(args, 0, Object.class);
            JSONArray chain;
            int i;
            if (args.get(1) instanceof List) {
                // Wrapping the List in a JSONArray lets both list forms share the same optString
                // loop.
                chain = new JSONArray((Collection) getTypedAt(args, 1, List.class));
                ObjectGraphScanner scanner = SdkComponents.getInstance().scanner;

                for (i = 0; i < chain.length(); ++i) {
                    field = chain.optString(i);
                    // Searches the root's runtime class, so a null root throws
                    // NullPointerException here.
                    String found = ObjectGraphScanner.findStringField(root, root.getClass(), field);
                    if (found != null) {
                        return found;
                    }
                }

                return null;
            } else if (args.get(1) instanceof JSONArray) {
                chain = (JSONArray) getTypedAt(args, 1, JSONArray.class);
                ObjectGraphScanner scanner = SdkComponents.getInstance().scanner;
                // A null JSONArray gives null here, whereas the List branch does no null check
                // before wrapping.
                if (chain == null) {
                    return null;
                } else {
                    for (i = 0; i < chain.length(); ++i) {
                        field = chain.optString(i);
                        String found = ObjectGraphScanner.findStringField(root, root.getClass(), field);
                        if (found != null) {
                            return found;
                        }
                    }

                    return null;
                }
            } else {
                field = (String) getTypedAt(args, 1, String.class);
                ObjectGraphScanner scanner = SdkComponents.getInstance().scanner;
                return ObjectGraphScanner.findStringField(root, root.getClass(), field);
            }
        }
    }

    /**
     * Arguments are [subject, masks list, limit integer]; the subject is serialized by an
     * ObjectDumper built from the masks and limit.
     */
    public static String formatString(ArrayList<Object> args) {
        Object subject = getTypedAt(args, 0, Object.class);
        List<Object> masks = (List) getTypedAt(args, 1, List.class);
        int limit = ((Integer) getTypedAt(args, 2, Integer.class)).intValue();
        ObjectGraphScanner scanner = SdkComponents.getInstance().scanner;
        ObjectDumper dumper = new ObjectDumper(masks, limit);
        return dumper.serialize(subject);
    }
}
