/*
 * Runs a script in the loader's WebView as a SafeTask. execute joins a fixed prefix, the script
 * text and a suffix into one string and passes it to loadUrl.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class LoadScriptTask extends SafeTask {
    public final WebViewScriptLoader loader;
    public final String script;

    public LoadScriptTask(WebViewScriptLoader webViewScriptLoader, String str) {
        this.loader = webViewScriptLoader;
        this.script = str;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.SafeTask
    public final void execute() {
        // The view is read when the task runs, not when it is created, so a loader whose view is
        // null by then makes this a no-op.
        WebView webView = this.loader.webView;
        String str = this.script;
        String constant = ScriptConstants.VALUE;
        // Only load while the view is still attached to a handler or a view tree.
        if (webView != null && (webView.getHandler() != null || webView.getRootView() != null)) {
            webView.loadUrl(MessageBuilder.append("R4UbKMN7vc9dkFcsxnmjjkyQAiuYOg==\n", "LeRtSbAYz6Y=\n", new StringBuilder(), str)
                    .append(StringFog.decrypt("", "")).toString());
        }
    }
}
