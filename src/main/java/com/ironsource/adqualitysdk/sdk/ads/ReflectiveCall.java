/*
 * Expression node for calling a named method on a resolved target. resolve first evaluates the
 * argument resolvers and then the target, and dispatches on what the target turns out to be. A
 * StringRule holding a set value runs the caller's configured action, a RequestHandler handles the
 * name itself, and an AdEventManager runs its own named action while locked. Any other object is
 * reached by reflection through MethodResolver, with the event reporter as fallback when no method
 * matches. equals, hashCode and the string form take the target and the optional type resolvers
 * into account.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;

public final class ReflectiveCall extends MethodCall {
    /**
     * Optional resolvers whose values must be Class objects, used for strict method lookup by
     * exact parameter types. The field stays null when the constructor gets a null list.
     */
    public AbstractResolver[] args2;
    public final AbstractResolver target;

    /**
     * The last list goes to the superclass as the value argument resolvers, and the one before it
     * becomes the type resolvers in args2.
     */
    public ReflectiveCall(AbstractResolver abstractResolver, String str, ArrayList arrayList, ArrayList arrayList2) {
        super(str, arrayList2);
        this.target = abstractResolver;
        if (arrayList != null) {
            this.args2 = new AbstractResolver[arrayList.size()];
            arrayList.toArray(this.args2);
        }
    }

    /**
     * Resolves each resolver in order and casts its value to Class, so a resolver that yields any
     * other type throws ClassCastException. It is called only when args2 is non-null.
     */
    public static ArrayList evaluateArgs(AbstractResolver[] abstractResolverArr, EventLogger eventLogger, AdEventManager adEventManager) {
        ArrayList arrayList = new ArrayList();
        for (AbstractResolver abstractResolver : abstractResolverArr) {
            arrayList.add((Class) abstractResolver.resolveChain(eventLogger, adEventManager).value);
        }
        return arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ReflectiveCall reflectiveCall = (ReflectiveCall) obj;
        AbstractResolver abstractResolver = this.target;
        // Two null targets count as equal, and a null target never equals a non-null one.
        if (abstractResolver != null ? !abstractResolver.equals(reflectiveCall.target) : reflectiveCall.target != null) {
            return false;
        }
        // Arrays.equals treats two null type arrays as equal and compares the elements in order.
        return Arrays.equals(this.args2, reflectiveCall.args2);
    }

    @Override
    public final String formatArgs(Object[] objArr) {
        StringBuilder builder = new StringBuilder();
        builder.append(this.target);
        builder.append(StringFog.decrypt("", ""));
        builder.append(this.name);
        AbstractResolver[] abstractResolverArr = this.args2;
        builder.append(abstractResolverArr != null ? StringFormatter.format("pw==\n", "mSRntv+wHHg=\n", new StringBuilder().append(StringFog.decrypt("", "")).append(AbstractResolver.join(abstractResolverArr))) : "");
        builder.append(StringFog.decrypt("", ""));
        builder.append(AbstractResolver.join(objArr));
        return StringFormatter.format("Kw==\n", "AreEyzDfvMM=\n", builder);
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiplier of 31, and a null target and a null args2 each count as 0. For
        // example, a super hash of 1, a target hash of 2 and a null args2 give (1*31+2)*31+0 =
        // 1023.
        int hashCode = super.hashCode() * 31;
        AbstractResolver abstractResolver = this.target;
        int combined = (hashCode + (abstractResolver != null ? abstractResolver.hashCode() : 0)) * 31;
        return Arrays.hashCode(this.args2) + combined;
    }

    @Override
    public final ResultValue resolve(EventLogger eventLogger, AdEventManager adEventManager) {
        // All argument values are resolved before the target, so side effects of the arguments
        // happen first, including in the branches that ignore the target's value.
        ArrayList arrayList = new ArrayList();
        AbstractResolver[] abstractResolverArr = this.args;
        for (AbstractResolver abstractResolver : abstractResolverArr) {
            arrayList.add(abstractResolver.resolveChain(eventLogger, adEventManager).value);
        }
        AbstractResolver abstractResolver2 = this.target;
        // This branch is taken only when the target is a StringRule with this value. The action is
        // looked up by name in the caller's adEventManager configuration and gets the
        // eventLogger's sink. The flagged mark is cleared on the result.
        if ((abstractResolver2 instanceof StringRule) && ((StringRule) abstractResolver2).value.equals(StringFog.decrypt("", ""))) {
            ResultValue invoke = adEventManager.adConfig.actions.get(this.name).invoke(eventLogger, eventLogger.sink, adEventManager, arrayList);
            invoke.flagged = false;
            return invoke;
        }
        Object obj = this.target.resolveChain(eventLogger, adEventManager).value;
        if (obj instanceof RequestHandler) {
            // A RequestHandler target takes the name, the resolved values and the caller's bridge,
            // and its return value is wrapped as the result.
            return new ResultValue(((RequestHandler) obj).handle(adEventManager, this.name, arrayList, adEventManager.adBridge, eventLogger));
        }
        if (obj instanceof AdEventManager) {
            // Lock on the target manager while its action is looked up and run. The target's
            // config and event sink are used, not those of the caller's adEventManager.
            synchronized (obj) {
                ActionDispatcher actionDispatcher = null;
                AdEventManager adEventManager2 = (AdEventManager) obj;
                String str = this.name;
                if (str != null) {
                    actionDispatcher = adEventManager2.adConfig.getAction(str);
                }
                // A null name or an unknown action throws AdSessionTask, built with the caller's
                // manager and logger.
                if (actionDispatcher == null) {
                    throw new AdSessionTask(adEventManager, eventLogger, this.name, StringFog.decrypt("", "") + this.name);
                }
                ResultValue invoke2 = actionDispatcher.invoke(eventLogger, adEventManager2.eventSink.sink, adEventManager2, arrayList);
                invoke2.flagged = false;
                return invoke2;
            }
        }
        try {
            AbstractResolver[] abstractResolverArr2 = this.args2;
            // With type resolvers, getMethodStrict matches the resolved Class list exactly.
            // Without them, findMethod picks a method from the runtime argument values.
            Method methodStrict = abstractResolverArr2 != null ? MethodResolver.getMethodStrict(obj, this.name, evaluateArgs(abstractResolverArr2, eventLogger, adEventManager)) : MethodResolver.findMethod(obj, this.name, arrayList);
            if (methodStrict == null) {
                // no such method: hand the call with the target as first argument to the fallback reporter
                arrayList.add(0, obj);
                return new ResultValue(adEventManager.eventReporter.handle(adEventManager, this.name, arrayList, adEventManager.adBridge, eventLogger));
            } else if (Modifier.isPublic(methodStrict.getDeclaringClass().getModifiers())) {
                return new ResultValue(methodStrict.invoke(obj, arrayList.toArray()));
            } else {
                try {
                    methodStrict.setAccessible(true);
                } catch (RuntimeException unused) {
                }
                return new ResultValue(methodStrict.invoke(obj, arrayList.toArray()));
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Both access failures and exceptions thrown inside the invoked method end up here,
            // wrapped in ConfigurationException with this call's string form.
            throw new ConfigurationException(adEventManager, eventLogger, StringFog.decrypt("", "") + this, e);
        }
    }

    @Override
    public final String toString() {
        // The string form joins the value argument resolvers, not their resolved values.
        return formatArgs(this.args);
    }
}
