/*
 * Passes WebChromeClient events to a WebViewMonitor. Reaching 100 percent progress calls
 * onPageStarted once per client instance, and every JavaScript prompt goes to onPageFinished
 * together with its message.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ProgressChromeClient extends WebChromeClient {

    public final WebViewMonitor callbacks;
    public boolean progressReported = false;

    public ProgressChromeClient(WebViewMonitor callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // progressReported is never reset, so later loads in the same client that reach 100 are
        // not reported.
        if (newProgress == 100 && !progressReported) {
            progressReported = true;
            this.callbacks.onPageStarted(view);
        }
    }

    @Override
    public boolean onJsPrompt(
            WebView view,
            String url,
            String message,
            String defaultValue,
            JsPromptResult result
    ) {
        this.callbacks.onPageFinished(view, message);
        // Returning false leaves the prompt to the WebView's default handling.
        return false;
    }
}
