/*
 * Acts as a try/catch node. It runs the primary block in a child EventLogger scope. If that
 * throws, it runs the fallback block in a new scope where the error is bound under the key's
 * interned name. The node is also recorded as visited in the caller's logger, which getDepthFrom
 * later reads. Equality and hashing cover the two blocks and the key.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.HashMap;

public final class FallbackChain extends BaseResolver {
    public final BlockStatement fallback;
    public final StringRule key;
    public final BlockStatement primary;

    public FallbackChain(BlockStatement primary, BlockStatement fallback, StringRule key) {
        this.primary = primary;
        this.fallback = fallback;
        this.key = key;
    }

    /**
     * Combined depth of both blocks minus one. For example, a primary of depth 3 and a fallback of
     * depth 2 give 3 + 2 - 1 = 4.
     */
    @Override // com.ironsource.adqualitysdk.sdk.ads.BaseResolver
    public final int getDepth() {
        int primaryDepth = this.primary.getDepth();
        return this.fallback.getDepth() + primaryDepth - 1;
    }

    /**
     * Returns 0 unless invoke took the fallback path with this logger and marked this node
     * visited. In that case it returns the primary depth minus one, so depth 3 gives 2.
     */
    @Override // com.ironsource.adqualitysdk.sdk.ads.BaseResolver
    public final int getDepthFrom(EventLogger eventLogger) {
        if (!eventLogger.visited.contains(this)) {
            return 0;
        }
        return this.primary.getDepth() - 1;
    }

    /**
     * After super.equals agrees, compares primary, fallback and key with null-safe equals. Two
     * nulls in the same slot count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        FallbackChain other = (FallbackChain) obj;
        BlockStatement primary = this.primary;
        if (primary == null ? other.primary != null : !primary.equals(other.primary)) {
            return false;
        }
        BlockStatement fallback = this.fallback;
        if (fallback == null ? other.fallback != null : !fallback.equals(other.fallback)) {
            return false;
        }
        StringRule key = this.key;
        StringRule otherKey = other.key;
        if (key != null) {
            return key.equals(otherKey);
        }
        return otherKey == null;
    }

    /**
     * Hashes the blocks' element arrays rather than the block objects: (primaryHash * 31 +
     * fallbackHash) * 31 + keyHash, with 0 for any null part.
     */
    @Override
    public final int hashCode() {
        BlockStatement primary = this.primary;
        BlockStatement fallback = this.fallback;
        int hashCode = (((primary != null ? Arrays.hashCode(primary.elements) : 0) * 31) + (fallback != null ? Arrays.hashCode(fallback.elements) : 0)) * 31;
        StringRule key = this.key;
        return hashCode + (key != null ? key.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("", "") + this.primary + StringFog.decrypt("", "") + this.key + StringFog.decrypt("", "") + this.fallback;
    }

    /**
     * A null primary returns ResultValue(null) without trying the fallback. Any Throwable from the
     * primary is caught, including Errors. If there is no fallback, the result is also
     * ResultValue(null). The primary's scope starts with an empty variable map whose parent is the
     * caller's logger.
     */
    @Override // com.ironsource.adqualitysdk.sdk.ads.BaseResolver
    public final ResultValue invoke(EventLogger eventLogger, ActivityTracker2 tracker) {
        try {
            if (this.primary != null) {
                return this.primary.resolveChain(new EventLogger(new HashMap(), eventLogger, false), tracker);
            }
        } catch (Throwable error) {
            if (this.fallback != null) {
                // Marks this node on the caller's logger before the fallback runs, which is what
                // lets getDepthFrom report a nonzero depth.
                eventLogger.visited.add(this);
                HashMap hashMap = new HashMap();
                StringRule stringRule = this.key;
                if (stringRule != null) {
                    hashMap.put(StringInterner.intern(stringRule.value), error);
                }
                // The error is bound only when a key is present; without one, the fallback scope
                // starts empty.
                return this.fallback.resolveChain(new EventLogger(hashMap, eventLogger, false), tracker);
            }
        }
        return new ResultValue(null);
    }
}
