/*
 * Resolver that evaluates a wrapped resolver and returns the boolean opposite of its result, with
 * equality and hashing based on that wrapped resolver.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class NegatedCondition extends AbstractResolver {
    public final AbstractResolver condition;

    public NegatedCondition(AbstractResolver resultSource) {
        this.condition = resultSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        NegatedCondition negatedCondition = (NegatedCondition) obj;
        AbstractResolver resultSource = this.condition;
        AbstractResolver resultSource2 = negatedCondition.condition;
        if (resultSource != null) {
            return resultSource.equals(resultSource2);
        }
        return resultSource2 == null;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with this class's hash times 31 and adds the condition's hash, or 0 for a
        // null condition, matching the null handling in equals.
        int hashCode = NegatedCondition.class.hashCode() * 31;
        AbstractResolver resultSource = this.condition;
        return hashCode + (resultSource != null ? resultSource.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("", "") + this.condition;
    }

    @Override
    public final ResultValue resolve(EventLogger eventLogger, AdEventManager activityTracker) {
        // Calls resolveChain on the wrapped condition and converts its result with asBoolean
        // before negating. A null condition throws NullPointerException here, although equals and
        // hashCode accept it.
        return new ResultValue(!this.condition.resolveChain(eventLogger, activityTracker).asBoolean());
    }
}
