/*
 * Resolver that evaluates a wrapped resolver, stores the resulting value in the environment under
 * the rule's value as the name, and returns the same result unchanged.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class RuleBinding extends AbstractResolver {
    public final StringRule rule;
    public final AbstractResolver resolver;

    public RuleBinding(StringRule rule, AbstractResolver resolver) {
        this.rule = rule;
        this.resolver = resolver;
    }

    @Override
    public final ResultValue resolve(Environment env, AdEventManager manager) {
        ResultValue result = this.resolver.resolveChain(env, manager);
        // The binding is a side effect of resolving, so anything resolved afterwards against the
        // same environment can read it.
        env.set(this.rule.value, result.value);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!super.equals(other)) {
            return false;
        } else {
            RuleBinding binding = (RuleBinding) other;
            // Null-tolerant comparison: two null rules count as equal, and exactly one null makes
            // the bindings differ; the resolvers follow the same rule.
            if (this.rule != null) {
                if (!this.rule.equals(binding.rule)) {
                    return false;
                }
            } else if (binding.rule != null) {
                return false;
            }

            if (this.resolver != null) {
                return this.resolver.equals(binding.resolver);
            }

            return binding.resolver == null;
        }
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the rule hash plus the resolver hash, using 0 for null; for example,
        // hashes 2 and 5 give 67.
        int result = (this.rule != null ? this.rule.hashCode() : 0) * 31;
        return result + (this.resolver != null ? this.resolver.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Renders the rule, a fixed separator, then the resolver.
        return this.rule + StringFog.decrypt("", "") + this.resolver;
    }
}
