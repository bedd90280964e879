/*
 * Holds a call expression: a function name and the resolvers for its arguments. resolve evaluates
 * the arguments left to right and then dispatches the call by name. It tries the environment
 * first, then the ad configuration's actions, and passes any name neither of them resolves to the
 * ad bridge.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;

public class MethodCall extends AbstractResolver {

    public final String name;
    public final AbstractResolver[] args;

    public MethodCall(String name, ArrayList<AbstractResolver> arguments) {
        // The name is interned, and the arguments are copied into an array so that later edits to
        // the caller's list do not change this node.
        this.name = StringInterner.intern(name);
        this.args = new AbstractResolver[arguments.size()];
        arguments.toArray(this.args);
    }

    public static final String MARKER = StringFog.decrypt("", "");

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The cast below relies on super.equals having rejected objects of other classes.
        if (!super.equals(o)) return false;

        MethodCall other = (MethodCall) o;

        if (!name.equals(other.name)) return false;
        return Arrays.equals(args, other.args);
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + Arrays.hashCode(args);
        return result;
    }

    @Override
    public String toString() {
        return formatArgs(args);
    }

    public String formatArgs(Object[] args) {
        return StringFormatter.format("oA==\n", "iTVUB+S5lNI=\n",
                new StringBuilder().append(name).append(StringFog.decrypt("", "")).append(join(args)));
    }

    @Override
    public ResultValue resolve(Environment environment, AdEventManager adEventManager) {
        ArrayList<Object> argVals = new ArrayList<>();
        for (AbstractResolver arg : args) {
            argVals.add(arg.resolveChain(environment, adEventManager).value);
        }

        if (name.equals(MARKER)) {
            // The marker call needs at least one argument. It reports the first argument together
            // with the session key and returns a null result without any lookup.
            ErrorReporter.reportError(StringFog.decrypt("", ""), adEventManager.getSessionKey() + StringFog.decrypt("", "") + argVals.get(0), null, null);
            return new ResultValue(null);
        }

        ActionDispatcher func = null;
        try {
            // Any exception here, including a failed cast, counts as not found.
            func = (ActionDispatcher) environment.get(name);
        } catch (Exception x) {
            // not found here; fall through to the other lookups
        }

        if (func != null) {
            ResultValue rv = func.dispatch(environment, environment.scope, adEventManager, argVals);
            // Only the value is kept, because a fresh ResultValue drops any other state of the
            // returned one; a null result becomes a null value.
            return rv != null ? new ResultValue(rv.value) : new ResultValue(null);
        }

        func = adEventManager.adConfig.findAction(name);

        if (func != null) {
            ResultValue rv = func.dispatch(environment, environment.scope, adEventManager, argVals);
            rv.flagged = false; // unflag
            return rv;
        }

        Object result = adEventManager.adBridge.handle(adEventManager, name, argVals, adEventManager.bridgeContext, environment);
        return new ResultValue(result);
    }
}
