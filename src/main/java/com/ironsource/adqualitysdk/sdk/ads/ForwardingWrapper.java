/*
 * Resolver that hands all resolution to a wrapped AbstractResolver through its resolveChain
 * method. It bases equality and hashing on that inner resolver.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ForwardingWrapper extends AbstractResolver {

    public final AbstractResolver inner;

    public ForwardingWrapper(AbstractResolver inner) {
        this.inner = inner;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // The cast below runs only after super.equals has returned true for obj.
        if (!super.equals(obj)) return false;
        ForwardingWrapper that = (ForwardingWrapper) obj;
        // The comparison is null-safe, so two wrappers whose inner is null are equal.
        return inner != null ? inner.equals(that.inner) : that.inner == null;
    }

    @Override
    public final int hashCode() {
        // A null inner hashes to 0, which is consistent with equals.
        return inner != null ? inner.hashCode() : 0;
    }

    @Override
    public final String toString() {
        final String base64 = StringFog.decrypt("" + "", "" + "");

        return StringFormatter.format("vw==\n" + "", "lilNJGve0N4=\n" + "", new StringBuilder().append(base64).append(inner));
    }

    @Override
    public final ResultValue resolve(EventLogger manager, AdEventManager event) {
        // Both arguments go unchanged to the inner resolver, so inner must be non-null here.
        return inner.resolveChain(manager, event);
    }

}
