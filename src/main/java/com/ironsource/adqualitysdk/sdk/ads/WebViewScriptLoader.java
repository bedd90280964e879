/*
 * Builds a script for a WebView as a SafeTask. It fills placeholders in the shared template with a
 * JsonSettings entry, the session id, the optional shared value and the config token. It then
 * Base64-encodes the result and passes it, along with itself, to a ScriptReadyTask run through
 * TaskExecutor.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class WebViewScriptLoader extends SafeTask {

    public final WebViewInjectorConfig config;
    public final WebView webView;

    public WebViewScriptLoader(WebViewInjectorConfig config, WebView webView) {
        this.config = config;
        this.webView = webView;
    }

    @Override
    public void execute() {
        String template = WebViewInjectorConfig.defaultSettings.template;
        try {
            String placeholder = StringFog.decrypt("", "");
            JsonSettings settings = ((SdkConfigImpl) SdkConfig.getInstance()).jsonSettings;
            JSONObject json;
            // Only the json reference is read under the settings lock, and the lookup that follows
            // runs after the lock is released.
            synchronized (settings) {
                json = settings.json;
            }
            // Falls back to settings.defaultValue when the key is absent.
            template = template.replace(placeholder, json.optString(StringFog.decrypt("", ""), settings.defaultValue));
            template = template.replace(StringFog.decrypt("", ""), WebViewInjectorConfig.defaultSettings.sessionId);
            if (config.enabled) {
                template = template.replace(StringFog.decrypt("", ""), WebViewInjectorConfig.defaultSettings.value);
            } else {
                template = template.replace(StringFog.decrypt("", ""), "");
            }
            template = template.replace(StringFog.decrypt("", ""), config.token);
        } catch (Throwable t) {
            // A failure is logged and the template keeps the replacements already applied, so the
            // partly filled script is still encoded and sent.
            Logger2.error(WebViewInjectorConfig.logTag, StringFog.decrypt("", "") + t.getLocalizedMessage());
        }

        // getBytes uses the platform's default charset.
        String script = Base64Encoder.encode(template.getBytes());
        TaskExecutor.execute(new ScriptReadyTask(this, script));
    }
}
