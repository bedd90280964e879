/*
 * Abstract resolver node holding two child resolvers, with equality, hashing and text built from
 * both.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class BinaryPair extends AbstractResolver {
    public final AbstractResolver first;
    public final AbstractResolver second;

    public BinaryPair(AbstractResolver ast, AbstractResolver ast2) {
        this.first = ast;
        this.second = ast2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!super.equals(obj)) {
            return false;
        } else {
            AbstractResolver ast = this.first;
            AbstractResolver ast2 = ((BinaryPair)obj).first;
            // Null-safe comparison: two null children count as equal, while one null and one
            // non-null count as unequal.
            if (ast != null ? !ast.equals(ast2) : ast2 != null) {
                return false;
            } else {
                ast = this.second;
                ast2 = ((BinaryPair)obj).second;
                return ast != null ? ast.equals(ast2) : ast2 == null;
            }
        }
    }

    @Override
    public int hashCode() {
        AbstractResolver ast = this.first;
        // Result is 31 * hash(first) + hash(second), with a null child counted as 0; for example,
        // hashes 2 and 5 give 67.
        int i = (ast != null ? ast.hashCode() : 0) * 31;
        AbstractResolver ast2 = this.second;
        return i + (ast2 != null ? ast2.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Both children must be non-null here, because toString is called on each of them
        // directly.
        return StringFormatter.format("rA==\n", "8bdGvWB/56M=\n", new StringBuilder(this.first.toString()).append(StringFog.decrypt("", "")).append(this.second.toString()));
    }
}
