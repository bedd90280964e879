package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class NoopAction extends BaseResolver {
    @Override // com.ironsource.adqualitysdk.sdk.ads.BaseResolver
    public final ResultValue doResolve(EventLogger eventLogger, AdEventManager adEventManager) {
        ResultValue resultValue = new ResultValue(null);
        resultValue.failed = true;
        return resultValue;
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringFog.decrypt("", "");
    }
}
