package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class FlagCheckTask implements Action {
    public final AdQualityHost owner;
    public final String flagName;

    public FlagCheckTask(AdQualityHost adQualityHost, String str) {
        this.owner = adQualityHost;
        this.flagName = str;
    }

    @Override
    public final void execute() {
        SdkManagerImpl sdkManager = (SdkManagerImpl) SdkCore.getInstance();
        String key = StringFog.decrypt("", "");
        FlagMatcher matcher = key != null ? (FlagMatcher) sdkManager.getFlagMatchers().get(key) : null;
        if (matcher != null && matcher.matches(this.flagName)) {
            this.owner.settings.setEnabled(true);
        }
    }
}
