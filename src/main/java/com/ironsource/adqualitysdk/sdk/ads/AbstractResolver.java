/*
 * Base type for resolvers whose result may itself hold another resolver. resolveChain keeps
 * resolving until the value is no longer a resolver, passing the same logger and manager down each
 * step. Instances compare equal by runtime class alone. join renders an array, wrapping String
 * elements in a prefix and suffix and putting a separator between elements.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class AbstractResolver {
    // Concrete subclasses implement resolve.
    public abstract ResultValue resolve(EventLogger env, AdEventManager scope);

    /**
     * For {"a", 3} the output is the wrapped "a", then the separator, then 3. Non-String elements,
     * including null, go straight to StringBuilder.append. An empty array gives an empty string.
     */
    public static String join(Object[] objects) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object object : objects) {
            if (!first) {
                sb.append(StringFog.decrypt("", ""));
            }
            if (object instanceof String) {
                sb.append(StringFog.decrypt("", "")).append(object)
                        .append(StringFog.decrypt("", ""));
            } else {
                sb.append(object);
            }
            first = false;
        }
        return sb.toString();
    }

    /**
     * Equality ignores all state: any two resolvers of the same runtime class are equal, which
     * matches hashCode below.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o != null && getClass() == o.getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    /**
     * A null result, or one whose value is not a resolver, is returned unchanged; otherwise the
     * nested resolver's chain result replaces it.
     */
    public final ResultValue resolveChain(EventLogger env, AdEventManager scope) {
        ResultValue rv = this.resolve(env, scope);
        if (rv != null) {
            Object v = rv.value;
            if (v instanceof AbstractResolver) {
                return ((AbstractResolver) v).resolveChain(env, scope);
            }
        }
        return rv;
    }
}
