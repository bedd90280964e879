/*
 * Shared resolver whose resolve always produces a ResultValue wrapping null, whatever logger or
 * event manager is passed in.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class NullRule extends AbstractResolver {

    public static final NullRule INSTANCE = new NullRule();

    @Override public final String toString() {
        return StringFog.decrypt("", "");
    }

    @Override public final ResultValue resolve(EventLogger sender, AdEventManager holder) {
        return new ResultValue(null);
    }
}
