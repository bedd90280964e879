/*
 * Resolves to a null result marked as cached and ignores both arguments. Each call builds a new
 * ResultValue, so callers never share the returned instance.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ConstantResolver extends BaseResolver {

    @Override
    public final ResultValue doResolve(final EventLogger eventLogger, final AdEventManager sdkConfig) {
        final ResultValue resultValue = new ResultValue((Object) null);
        resultValue.cached = true;
        return resultValue;
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("", "");
    }
}
