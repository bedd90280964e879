/*
 * Resolver that delegates to an optional ResultSource. resolve runs the source's resolveChain with
 * the logger and tracker, and falls back to a null ResultValue when there is no source. Equality
 * and hashing follow the source, so two instances with equal sources compare equal once the
 * superclass check passes.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public class ResultBase extends BaseResolver {

    public final ResultSource source;

    public ResultBase(final ResultSource source) {
        this.source = source;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // A false result from the superclass ends the comparison before the cast is reached.
        if (!super.equals(o)) {
            return false;
        }
        final ResultBase resultBase = (ResultBase) o;
        final ResultSource source = this.source;
        final ResultSource resultSource = resultBase.source;
        if (source != null) {
            if (source.equals(resultSource)) {
                return true;
            }
        } else if (resultSource == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final ResultSource resultSource = this.source;
        // A null source hashes to 0, which matches equals treating two null sources as equal.
        return (resultSource != null) ? resultSource.hashCode() : 0;
    }

    @Override
    public String toString() {
        if (this.source != null) {
            return Formatter.format("4Q==\n", "2hiqD7a/DWA=\n", new StringBuilder().append(this.source));
        }
        return StringFog.decrypt("", "");
    }

    @Override
    public ResultValue resolve(final EventLogger eventLogger, final ActivityTracker2 sdkConfig) {
        final ResultSource source = this.source;
        if (source != null) {
            // The chain's result is returned as is, without wrapping or caching here.
            return source.resolveChain(eventLogger, sdkConfig);
        }
        return new ResultValue((Object) null);
    }
}
