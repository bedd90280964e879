/*
 * Action that blocks an AppState when a rule from the SDK's partner map matches the stored flag
 * name.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class FlagCheckTask implements Action {
    public final AppState owner;
    public final String flagName;

    public FlagCheckTask(AppState appState, String flagName) {
        this.owner = appState;
        this.flagName = flagName;
    }

    @Override
    public final void execute() {
        SdkManagerImpl sdkManager = (SdkManagerImpl) SdkConfig.getInstance();
        String key = StringFog.decrypt("", "");
        // If the key is null or the map has no entry for it, matcher stays null and nothing is
        // blocked.
        AdRule matcher = key != null ? (AdRule) sdkManager.getPartnerMap().get(key) : null;
        if (matcher != null && matcher.matches(this.flagName)) {
            this.owner.block();
        }
    }
}
