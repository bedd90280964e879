/*
 * Base for adapters that answer named method calls. handle looks up a Function by method name in
 * the functions map and runs it; a missing name or an Exception is reported through ErrorReporter
 * and yields null. getName prefers a non-null nameOverride, otherwise it uses computeName(),
 * cached in resolvedName under the instance lock. findClass turns a type name into a Class: it
 * loads names containing the tested substring with Class.forName, maps primitive names to their
 * TYPE objects, and leaves the rest to the subclass's resolveClass. sendEvent builds an argument
 * list with the provider first and passes it to AdEventManager and to two scheduled tasks.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public abstract class AdapterBase extends ListUtils implements RequestHandler {
    /**
     * When non-null, getName returns this in place of the computed name. HasNameOverrideFunction
     * reports whether it is set.
     */
    public String nameOverride;
    /**
     * Maps a method name to the Function that handle runs for it. The lookup happens before the
     * try block, so a null map throws to the caller rather than being reported.
     */
    public Map functions;
    /**
     * Adapter name used as the tag for every error this class reports.
     */
    public final String name;
    /**
     * Cache for computeName(). It is recomputed while it is empty or equal to the string checked
     * in resolveName.
     */
    public String resolvedName;
    public static final String KEY_A = StringFog.decrypt("", "");
    public static final String KEY_B = StringFog.decrypt("", "");
    public static final String KEY_C = StringFog.decrypt("", "");
    /**
     * Names that findClass maps to primitive Class objects. Each TYPE_ constant pairs with the
     * matching wrapper's TYPE field.
     */
    public static final String TYPE_INT = StringFog.decrypt("", "");
    public static final String TYPE_LONG = StringFog.decrypt("", "");
    public static final String TYPE_DOUBLE = StringFog.decrypt("", "");
    public static final String TYPE_FLOAT = StringFog.decrypt("", "");
    public static final String TYPE_BOOLEAN = StringFog.decrypt("", "");
    public static final String TYPE_CHAR = StringFog.decrypt("", "");
    public static final String TYPE_BYTE = StringFog.decrypt("", "");
    public static final String TYPE_VOID = StringFog.decrypt("", "");
    public static final String TYPE_SHORT = StringFog.decrypt("", "");

    public AdapterBase(String name) {
        this.name = name;
    }

    /**
     * True only when the runtime type is DefaultBridgeHandler or a subclass of it.
     */
    public boolean isDefaultHandler() {
        return this instanceof DefaultBridgeHandler;
    }

    /**
     * Returns true only when this instance is an EmptyRegistry. The result depends on the runtime
     * type alone, not on any field.
     */
    public boolean isEnabled() {
        return this instanceof EmptyRegistry;
    }

    /**
     * Synchronized, so concurrent callers compute the name at most once per non-empty result. If
     * computeName returns an empty value, the next call tries again.
     */
    public final synchronized String resolveName() {
        if (TextUtils.isEmpty(this.resolvedName) || this.resolvedName.equals(StringFog.decrypt("", ""))) {
            this.resolvedName = computeName();
        }
        return this.resolvedName;
    }

    /**
     * The override wins even when it is an empty string, because only null falls through to the
     * cached computed name.
     */
    public String getName() {
        String str = this.nameOverride;
        if (str != null) {
            return str;
        }
        return resolveName();
    }

    @Override
    public final Object handle(AdEventManager manager, String methodName, ArrayList args, InvocationContext context, EventLogger environment) {
        Function invocation = (Function) this.functions.get(methodName);
        try {
            if (invocation != null) {
                return invocation.apply(args, context);
            }
            // Unknown method name: it is reported with no exception, then execution falls through
            // to return null.
            ErrorReporter.reportError(this.name, methodName, null, null);
        } catch (Exception e) {
            // Only Exceptions are caught here; Errors thrown by the Function propagate to the
            // caller.
            ErrorReporter.reportError(this.name,
                    StringFormatter.format("YQ==\n", "RpOI+DBT+3Q=\n",
                    StringFormatter.build("", "",
                    new StringBuilder()
                    .append(StringFog.decrypt("", "")).append(this.name), methodName)),
                    e, null);
        }
        return null;
    }

    public abstract HashMap getParams();

    public abstract String computeName();

    public abstract Class resolveClass(String str);

    /**
     * Resolves a type name to a Class, or returns null on failure. logErrors controls whether
     * failures are reported; FindClassFunction passes false.
     */
    public final Class findClass(String className, boolean logErrors) {
        try {
            // Names containing the tested substring go straight to Class.forName. A load failure
            // returns null without trying the primitive table.
            if (className.contains(StringFog.decrypt("", ""))) {
                String tag = MethodResolver.TAG;
                try {
                    return Class.forName(className);
                } catch (Throwable th) {
                    if (logErrors) {
                        ErrorReporter.reportError(MethodResolver.TAG,
                                StringFog.decrypt("", "") + className
                                + StringFog.decrypt("", ""), th, null);
                    }
                    return null;
                }
            }
            // The hashCode switch narrows the candidates and equals confirms them, leaving i at -1
            // on any mismatch. For example, a name equal to TYPE_LONG sets i = 1 and returns
            // Long.TYPE.
            int i;
            switch (className.hashCode()) {
                case -1325958191:
                    if (className.equals(TYPE_DOUBLE)) {
                        i = 2;
                        break;
                    }
                    i = -1;
                    break;
                case 104431:
                    if (className.equals(TYPE_INT)) {
                        i = 0;
                        break;
                    }
                    i = -1;
                    break;
                case 3029738:
                    if (className.equals(TYPE_BOOLEAN)) {
                        i = 4;
                        break;
                    }
                    i = -1;
                    break;
                case 3039496:
                    if (className.equals(TYPE_BYTE)) {
                        i = 6;
                        break;
                    }
                    i = -1;
                    break;
                case 3052374:
                    if (className.equals(TYPE_CHAR)) {
                        i = 5;
                        break;
                    }
                    i = -1;
                    break;
                case 3327612:
                    if (className.equals(TYPE_LONG)) {
                        i = 1;
                        break;
                    }
                    i = -1;
                    break;
                case 3625364:
                    if (className.equals(TYPE_VOID)) {
                        i = 7;
                        break;
                    }
                    i = -1;
                    break;
                case 97526364:
                    if (className.equals(TYPE_FLOAT)) {
                        i = 3;
                        break;
                    }
                    i = -1;
                    break;
                case 109413500:
                    if (className.equals(TYPE_SHORT)) {
                        i = 8;
                        break;
                    }
                    i = -1;
                    break;
                default:
                    i = -1;
                    break;
            }
            switch (i) {
                case 0:
                    return Integer.TYPE;
                case 1:
                    return Long.TYPE;
                case 2:
                    return Double.TYPE;
                case 3:
                    return Float.TYPE;
                case 4:
                    return Boolean.TYPE;
                case 5:
                    return Character.TYPE;
                case 6:
                    return Byte.TYPE;
                case 7:
                    return Void.TYPE;
                case 8:
                    return Short.TYPE;
                default:
                    // Any name that is not one of the nine primitive constants is passed to the
                    // subclass's resolveClass.
                    return resolveClass(className);
            }
        } catch (Throwable th) {
            if (logErrors) {
                ErrorReporter.reportError(this.name,
                        StringFormatter.format("FWEmbCNwJIZbaw==\n", "NQ9JGAMWS/M=\n",
                        StringFormatter.build("", "", new StringBuilder(), className)), th, null);
            }
            return null;
        }
    }

    /**
     * Sends eventName with the given values, after putting provider in front so it becomes element
     * 0. It notifies the manager synchronously, then schedules two tasks that share the same list.
     */
    public final void sendEvent(ValueProvider provider, InvocationContext context, String eventName, Object... values) {
        ListEventTask task;
        try {
            // The values are copied into an ArrayList because Arrays.asList is fixed-size and
            // add(0, ...) on it would throw.
            ArrayList list = new ArrayList(Arrays.asList(values));
            list.add(0, provider);
            AdEventManager.handleAdReady(context.context, eventName, true, false, list);
            PendingEventTask firstTask = new PendingEventTask(context.context, eventName, list);
            // A failure to run the first task is swallowed, so the second task is still created
            // and dispatched.
            try {
                TaskExecutor.runTask(firstTask);
            } catch (Throwable th) {
                // Failures of the scheduled task are ignored.
            }
            task = new ListEventTask(context.context, eventName, list);
        } catch (Throwable th) {
            // If building the list, notifying the manager or creating a task fails, the error is
            // reported and nothing is dispatched.
            ErrorReporter.reportError(this.name, StringFog.decrypt("", "") + this, th, null);
            return;
        }
        // Dispatch sits outside the first try, so a failure here is dropped silently rather than
        // reported.
        try {
            TaskExecutor.dispatchTask(new AdTask(task));
        } catch (Throwable th) {
            // Failures of the scheduled task are ignored.
        }
    }
}
