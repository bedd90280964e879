/*
 * Holds the settings read by WebViewScriptLoader. Each instance carries a token and an enabled
 * flag, while the static log tag and SessionInfo are shared by every loader.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class WebViewInjectorConfig {
    public final static String logTag = StringFog.decrypt("", "");
    /**
     * Must be set before a WebViewScriptLoader runs, because execute reads its template, sessionId
     * and value without a null check.
     */
    public static SessionInfo defaultSettings;

    static {
        // The decrypted values are not kept
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public final String token;

    /**
     * Decides whether the script gets the shared value or a blank in its place.
     */
    public final boolean enabled;

    public WebViewInjectorConfig(String token, boolean enabled) {
        this.token = token;
        this.enabled = enabled;
    }
}
