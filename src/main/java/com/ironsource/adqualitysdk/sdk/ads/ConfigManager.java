package com.ironsource.adqualitysdk.sdk.ads;

// The session whose stored events ResultReportTask counts before the next send.
public final class ConfigManager {
    public final AdSessionManager sessionManager;

    public ConfigManager(AdSessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }
}
