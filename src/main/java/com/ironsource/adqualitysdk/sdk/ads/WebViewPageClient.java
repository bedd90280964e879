/*
 * Tracks page loads and link navigations in a WebView and reports them to a WebViewMonitor. The
 * loading, loaded and initialUrl fields carry state between the load callbacks and
 * shouldOverrideUrlLoading, which uses them to decide whether a navigation counts as visible. URLs
 * that begin with the monitor's tag are intercepted, and the rest of the URL is reported through
 * onReceivedError instead of being loaded.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewPageClient extends WebViewClient {

    public final WebViewMonitor callbacks;
    public boolean loading = false;
    public boolean loaded = false;
    public String initialUrl = null;

    public WebViewPageClient(WebViewMonitor callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Page finish reports to the monitor's onPageStarted, just as page start does.
        this.callbacks.onPageStarted(view);
        this.loading = false;
        this.loaded = true;

        // initialUrl is set here only if no earlier navigation has set it.
        if (this.initialUrl == null) {
            this.initialUrl = view.getOriginalUrl();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.callbacks.onPageStarted(view);
        this.loading = true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Routes the request-based callback into the String overload, so both paths share the same
        // logic.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A tagged URL resets initialUrl to the view's original URL and strips the tag, so the tag
        // followed by "x" becomes "x". Returning true stops the WebView from loading it.
        if (url.startsWith(this.callbacks.tag)) {
            this.initialUrl = view.getOriginalUrl();
            url = url.substring(this.callbacks.tag.length());
            this.callbacks.onReceivedError(view, this.callbacks.tag, url);
            return true;
        }
        if (this.initialUrl == null) {
            this.initialUrl = view.getOriginalUrl();
        }
        // The navigation counts as visible when one load has finished and another has started
        // since, or when the view's original URL differs from initialUrl. If the original URL is
        // null, only the first test applies.
        boolean isVisible = this.loading && this.loaded ||
                view.getOriginalUrl() != null && this.initialUrl != null && !view.getOriginalUrl().equals(this.initialUrl);
        this.callbacks.onVisibilityChanged(view, url, isVisible);
        // After this the state reads as loaded and not loading.
        this.loaded = true;
        this.loading = false;
        return false;
    }
}
