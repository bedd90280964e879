package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public class ConfigurationException extends ErrorDetail {
    public ConfigurationException(ActivityTracker2 activityTracker2, EventLogger eventLogger, String str, Throwable th) {
        super(str, new ErrorReport(activityTracker2.sessionContext.info.session, activityTracker2.adConfig.settings.source, eventLogger), th);
    }

    @Override
    public String getTag() {
        return StringFog.decrypt("", "");
    }
}
