/*
 * Exception whose error report combines the session config provider's log tag, the ad config's
 * data name and the given event logger, plus the message and cause.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public class ConfigurationException extends AdQualityException {
    public ConfigurationException(AdEventManager activityTracker2, EventLogger eventLogger, String str, Throwable th) {
        super(str, new ErrorReport(activityTracker2.sessionContext.configProvider.logTag, activityTracker2.adConfig.data.name, eventLogger), th);
    }

    @Override
    public String getTag() {
        return StringFog.decrypt("", "");
    }
}
