/*
 * Searches an object graph by reflection for a value the session matcher accepts, and remembers
 * the field path to it per class key. findResult first replays a cached path through followPath;
 * on a miss it drops that path and runs a full depth-first search. In that search, searchFields
 * lists an object's fields and visitNode tests each value, then descends into allowed-package
 * objects, weak referents and container elements. A ReflectionCacheState shares a seen set, which
 * breaks cycles, and a NestedListStack holding the current field chain, one list per container
 * level, which becomes the cached path on success.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class ObjectGraphScanner {
    /**
     * Passed as both the tag and the first message argument in every log call here.
     */
    public final String logTag = StringFog.decrypt("", "");
    // Field paths found by earlier scans, keyed by class key
    public final HashMap pathCache = new HashMap();

    /**
     * Depth-first scan of root's fields. Returns null at maxDepth, for null, for an object already
     * seen, or for an Activity below the top level. Each field is pushed onto the innermost path
     * list before its value is visited. It is popped afterwards unless a match returned early, so
     * on success the stack holds the path to the match. In collect mode (ctx.initialized) matches
     * are recorded by visitNode and the loop keeps going.
     */
    public final PropertyHolder searchFields(Object root, ReflectionCacheState ctx, int depth, ReflectiveObjectWrapper parentWrapper) {
        if (depth == ctx.session.state.maxDepth || root == null || ctx.seen.contains(root) || (depth > 0 && (root instanceof Activity))) {
            return null;
        }
        // Marking root before visiting its fields stops any cycle that leads back to it.
        ctx.seen.add(root);
        try {
            Field[] fields;
            if (ctx.session.cache != null) {
                fields = SdkComponents.getInstance().fieldFinder.collectDeclaredAndInheritedFields(root.getClass(), true, -1, ctx.session.cache.fields);
            } else {
                ScanSession scanSession = ctx.session;
                Class<?> cls = root.getClass();
                // Superclass fields are added only when ScanSession.isAtLeast allows it for this
                // depth. For example, with superclassLevels 2 and C extends B extends A, the array
                // holds C's fields, then B's, then A's. The loop ends early if the hierarchy runs
                // out.
                int levelsToScan = ((!ScanSession.isAtLeast(depth, scanSession.state.superclassMinDepth)) ? 0 : scanSession.state.superclassLevels);
                fields = cls.getDeclaredFields();
                for (int i = 0; cls != null && i != levelsToScan; i++) {
                    cls = cls.getSuperclass();
                    if (cls != null) {
                        Field[] fields2 = cls.getDeclaredFields();
                        Field[] fields3 = new Field[fields.length + fields2.length];
                        System.arraycopy(fields, 0, fields3, 0, fields.length);
                        System.arraycopy(fields2, 0, fields3, fields.length, fields2.length);
                        fields = fields3;
                    }
                }
            }
            NestedListStack nestedListStack = ctx.stack;
            for (Field field : fields) {
                // setAccessible lets get read private fields.
                field.setAccessible(true);
                ((List) nestedListStack.stack.get(nestedListStack.depth)).add(field);
                PropertyHolder resolved = visitNode(new ReflectiveObjectWrapper(field, root, parentWrapper), ctx, depth);
                if (resolved != null && !ctx.initialized) {
                    return resolved;
                }
                ((List) nestedListStack.stack.get(nestedListStack.depth)).remove(field);
            }
        } catch (Throwable th) {
            Log2.log(this.logTag, this.logTag, StringFog.decrypt("", ""), th, null, false);
        }
        return null;
    }

    /**
     * Replays a cached path from level onward. The value held by parentHolder is expanded as a
     * container, and that level's field list is read on each element in turn. The first element
     * whose whole field chain reads without error is recursed into at level + 1, and that result
     * is returned even if it is null. Once level passes the last list, parentHolder itself is the
     * result.
     */
    public final PropertyHolder followPath(PropertyHolder parentHolder, NestedListStack stack, int level) {
        List<Field> fields;
        Object parent;
        if (level < stack.stack.size()) {
            fields = (List) stack.stack.get(level);
            parent = ((ReflectiveObjectWrapper) parentHolder).getFieldValue();
        } else {
            return parentHolder;
        }
        // Collections, map values and keys, and array elements are all expanded here, whatever the
        // depth limits were during the original scan.
        List<Object> parents = toChildList(parent, true, true, true);
        if (parents == null) {
            Log2.warn(this.logTag, StringFog.decrypt("", "") + (parent == null ? null : parent.getClass()));
            return null;
        }
        for (Object rootObj : parents) {
            try {
                ReflectiveObjectWrapper newHolder = null;
                if (parent == null) {
                    newHolder = null;
                } else if (parent instanceof Collection) {
                    newHolder = new ReflectiveObjectWrapper((Collection<?>) parent, rootObj, (ReflectiveObjectWrapper) parentHolder);
                } else if (parent instanceof Map) {
                    newHolder = new ReflectiveObjectWrapper((Map<?, ?>) parent, rootObj, (ReflectiveObjectWrapper) parentHolder);
                } else if (parent.getClass().isArray()) {
                    newHolder = new ReflectiveObjectWrapper(toChildList(parent, false, false, true), rootObj, (ReflectiveObjectWrapper) parentHolder);
                }
                Object rootObj2 = rootObj;
                for (Field field : fields) {
                    // A WeakReference field is read through to its referent. A null reference, or
                    // a null parent for the next get, throws; the catch below then skips this
                    // element.
                    Object rootObj3 = WeakReference.class.isAssignableFrom(field.getType()) ? ((WeakReference) field.get(rootObj2)).get() : field.get(rootObj2);
                    newHolder = new ReflectiveObjectWrapper(field, rootObj2, newHolder);
                    rootObj2 = rootObj3;
                }
                if (newHolder != null) {
                    return followPath(newHolder, stack, level + 1);
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    // Tries the cached field path for the class first, then falls back to a full scan
    public final PropertyHolder findResult(Object root, ScanSession scanSession) {
        PropertyHolder knownPath;
        long startTime = System.currentTimeMillis();
        Class<?> clazz = root.getClass();
        // The session's ClassKey has its clazz set to the root's class before it is used to look
        // up, store and remove cached paths.
        ClassKey getClass = scanSession.state;
        getClass.clazz = clazz;
        NestedListStack cachedState = (NestedListStack) this.pathCache.get(getClass);
        if (cachedState != null) {
            try {
                // Level 0 holds the plain field chain from root. It is re-read in order,
                // unwrapping weak references, to rebuild the wrapper chain before followPath
                // expands containers from level 1.
                Iterator<Field> it = ((List) cachedState.stack.get(0)).iterator();
                Object parent = root;
                ReflectiveObjectWrapper parentHolder = null;
                while (it.hasNext()) {
                    Field field = it.next();
                    Object rootObj = WeakReference.class.isAssignableFrom(field.getType()) ? ((WeakReference) field.get(parent)).get() : field.get(parent);
                    parentHolder = new ReflectiveObjectWrapper(field, parent, parentHolder);
                    parent = rootObj;
                }
                knownPath = followPath(parentHolder, cachedState, 1);
            } catch (Exception e) {
                Log2.log(this.logTag, this.logTag, StringFog.decrypt("", ""), e, null, false);
                knownPath = null;
            }
            // The replayed value counts only if the session matcher accepts it. A matcher
            // exception counts as a miss.
            boolean matched = false;
            if (knownPath != null) {
                try {
                    matched = scanSession.config.matches(knownPath);
                } catch (Exception e) {
                }
            }
            if (!matched) {
                Log2.warn(this.logTag, root + StringFog.decrypt("", ""));
                // A stale path is dropped, and the full scan below may cache a new one for this
                // key.
                this.pathCache.remove(getClass);
            } else {
                logResult(knownPath, root, StringFormatter.format("Ebo=\n", "fMn2MGYNbPo=\n", new StringBuilder().append(StringFog.decrypt("", "")).append(System.currentTimeMillis() - startTime)));
                return knownPath;
            }
        }
        // Each full scan gets a fresh context, so the seen set and path stack start empty.
        ReflectionCacheState scanCtx = new ReflectionCacheState(scanSession);
        PropertyHolder result2 = searchFields(root, scanCtx, 0, null);
        if (result2 != null) {
            logResult(result2, root, StringFormatter.format("jN26NadX6naM27Z/sVHq\n", "rLLYX8I0ngU=\n", new StringBuilder().append(StringFog.decrypt("", "")).append(System.currentTimeMillis() - startTime).append(StringFog.decrypt("", "")).append(scanCtx.seen.size())));
            // The stack left by a successful scan is the field chain to the match, and later roots
            // with this key replay it.
            this.pathCache.put(getClass, scanCtx.stack);
            return result2;
        }
        logResult(null, root, StringFormatter.format("2+slbVPySwTb7SknRfRL\n", "+4RHBzaRP3c=\n", new StringBuilder().append(StringFog.decrypt("", "")).append(System.currentTimeMillis() - startTime).append(StringFog.decrypt("", "")).append(scanCtx.seen.size())));
        return null;
    }

    /**
     * Tests one field value and picks how to descend. Values already seen, or already collected as
     * pending, are skipped. Where the matcher filter applies at this depth, an accepted value is
     * the result; in collect mode it is also added to done and pending. Otherwise a live weak
     * referent in an allowed package is scanned one level deeper. Other allowed-package objects
     * also get their fields scanned one level deeper. Anything else is expanded as a container at
     * the same depth.
     */
    public final PropertyHolder visitNode(ReflectiveObjectWrapper wrapper, ReflectionCacheState ctx, int depth) {
        boolean shouldWalkChildren;
        Object value = wrapper.getFieldValue();
        if (ctx.seen.contains(value)) {
            return null;
        }
        if (ctx.pending.contains(value)) {
            return null;
        }
        if (ScanSession.isAtLeast(depth, ctx.session.state.valueFilterMinDepth)) {
            try {
                shouldWalkChildren = ctx.session.config.matches(wrapper);
            } catch (Exception ex) {
                shouldWalkChildren = false;
            }
            if (shouldWalkChildren) {
                if (ctx.initialized) {
                    ctx.done.add(wrapper);
                    ctx.pending.add(value);
                }
                return wrapper;
            }
        }
        if (value instanceof WeakReference) {
            Reference reference = (WeakReference) value;
            // A cleared reference, or one where the depth check fails, falls through to the
            // generic handling below.
            if (reference.get() != null && ScanSession.isAtLeast(depth, ctx.session.state.weakRefMinDepth)) {
                Object referent = reference.get();
                if (referent != null && MethodResolver.isInAllowedPackage(referent.getClass(), ctx.session.state.allowedPackages)) {
                    return searchFields(reference.get(), ctx, depth + 1, wrapper);
                }
            }
        }
        if (value == null || !MethodResolver.isInAllowedPackage(value.getClass(), ctx.session.state.allowedPackages)) {
            PropertyHolder resolved = null;
            // With trackVisited, non-traversable values are marked seen, so later paths that reach
            // them are skipped.
            if (ctx.session.state.trackVisited && value != null) {
                ctx.seen.add(value);
            }
            boolean shouldWalkChildren2 = ScanSession.isAtLeast(depth, ctx.session.state.collectionMinDepth);
            boolean shouldWalkMapChildren = ScanSession.isAtLeast(depth, ctx.session.state.mapMinDepth);
            boolean shouldWalkArrayChildren = ScanSession.isAtLeast(depth, ctx.session.state.arrayMinDepth);
            // Each kind of container is expanded only when ScanSession.isAtLeast allows it for
            // this depth. Otherwise values is null and the method returns null.
            List<Object> values = toChildList(value, shouldWalkChildren2, shouldWalkMapChildren, shouldWalkArrayChildren);
            if (values != null) {
                for (Object obj : values) {
                    ReflectiveObjectWrapper children;
                    if (value == null) {
                        children = null;
                    } else if (value instanceof Collection) {
                        children = new ReflectiveObjectWrapper((Collection<?>) value, obj, wrapper);
                    } else if (value instanceof Map) {
                        children = new ReflectiveObjectWrapper((Map<?, ?>) value, obj, wrapper);
                    } else if (value.getClass().isArray()) {
                        children = new ReflectiveObjectWrapper(toChildList(value, false, false, true), obj, wrapper);
                    } else {
                        children = null;
                    }
                    NestedListStack stack = ctx.stack;
                    // Each element opens a new path level. It is removed again unless a match
                    // returns, so the stack keeps one field list per container step for caching
                    // and for followPath.
                    stack.stack.add(stack.depth + 1, new ArrayList());
                    stack.depth++;
                    // Elements are visited at the same depth, so container nesting does not count
                    // toward maxDepth.
                    resolved = visitNode(children, ctx, depth);
                    if (resolved == null || ctx.initialized) {
                        NestedListStack stack2 = ctx.stack;
                        stack2.stack.remove(stack2.depth);
                        stack2.depth--;
                    } else {
                        return resolved;
                    }
                }
            }
            return resolved;
        }
        // Objects whose class is in an allowed package have their own fields scanned one level
        // deeper.
        return searchFields(value, ctx, depth + 1, wrapper);
    }

    /**
     * Returns a new list: a Collection's elements, an array's elements, or a map's values followed
     * by its keys, each only when its flag is set. Returns null for null input, for any other
     * type, or when the matching flag is false. For example, a map {a=1} gives [1, a].
     */
    public static ArrayList<Object> toChildList(Object value, boolean shouldWalkCollectionChildren, boolean shouldWalkMapChildren, boolean shouldWalkArrayChildren) {
        if (value == null) {
            return null;
        }
        if (!(value instanceof Collection) || !shouldWalkCollectionChildren) {
            if (value.getClass().isArray() && shouldWalkArrayChildren) {
                ArrayList<Object> elements = new ArrayList<>();
                for (int i = 0; i < Array.getLength(value); i++) {
                    elements.add(Array.get(value, i));
                }
                return elements;
            }
            if ((value instanceof Map) && shouldWalkMapChildren) {
                ArrayList<Object> fields = new ArrayList<>(((Map) value).values());
                fields.addAll(((Map) value).keySet());
                return fields;
            }
            return null;
        }
        return new ArrayList<>((Collection) value);
    }

    // Returns the first String field value of the class hierarchy that fully matches the regex
    public static String findStringField(Object owner, Class clazz, String regex) {
        // Walks from clazz up toward Object and stops before it. Reaching null or Object without a
        // match returns null.
        if (clazz == null || clazz.equals(Object.class)) {
            return null;
        }
        ArrayList<Field> stringFields = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            if (field.getType().equals(String.class)) {
                stringFields.add(field);
            }
        }
        // Null or unreadable fields are skipped. The regex is compiled for each field and must
        // match the whole string, and the subclass's fields are checked before the superclass's.
        for (Field field2 : (Field[]) stringFields.toArray(new Field[0])) {
            field2.setAccessible(true);
            try {
                String str = (String) field2.get(owner);
                if (str != null && Pattern.compile(regex).matcher(str).matches()) {
                    return str;
                }
            } catch (Exception e) {
            }
        }
        return findStringField(owner, clazz.getSuperclass(), regex);
    }

    /**
     * Logs the root and the timing text, adding the matched value on success. A non-null item must
     * be a ReflectiveObjectWrapper, or the cast throws.
     */
    public final void logResult(PropertyHolder item, Object root, String debugInfo) {
        if (item != null) {
            Log2.debug(this.logTag, StringFormatter.build("16A=\n", "7YCS180j1m4=\n", new StringBuilder().append(root), debugInfo).append(StringFog.decrypt("", "")).append(((ReflectiveObjectWrapper) item).getFieldValue()).toString());
        } else {
            Log2.debug(this.logTag, root + StringFog.decrypt("", "") + debugInfo);
        }
    }
}
