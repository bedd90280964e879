/*
 * Resolver that evaluates a fixed array of child resolvers in order and returns their raw values
 * together as one list result. Equality and hashing compare the child arrays element by element.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;

public final class ResultSourceJoin extends AbstractResolver {
    public final AbstractResolver[] resolvers;

    public ResultSourceJoin(ArrayList resolvers) {
        // The list is copied into an array, so later changes to the caller's list do not affect
        // this join.
        this.resolvers = new AbstractResolver[resolvers.size()];
        resolvers.toArray(this.resolvers);
    }

    @Override
    public final ResultValue resolve(EventLogger env, AdEventManager manager) {
        ArrayList values = new ArrayList();
        AbstractResolver[] resolvers = this.resolvers;

        for (AbstractResolver resolver : resolvers) {
            // Each child is resolved exactly once per call and in array order, so the list
            // positions match the resolver positions.
            values.add(resolver.resolveChain(env, manager).value);
        }

        return new ResultValue(values);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!super.equals(other)) {
            return false;
        } else {
            // The cast relies on super.equals having returned true for other.
            ResultSourceJoin join = (ResultSourceJoin) other;
            return Arrays.equals(this.resolvers, join.resolvers);
        }
    }

    @Override
    public final int hashCode() {
        // Hashes only the child array, matching what equals compares beyond super.equals.
        return Arrays.hashCode(this.resolvers);
    }

    @Override
    public final String toString() {
        return StringFormatter.format("zg==\n", "k2gHXfNLo04=\n", (new StringBuilder()).append(StringFog.decrypt("", "")).append(join(this.resolvers)));
    }
}
