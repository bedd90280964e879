/*
 * Callback contract for page start, page finish, load errors and visibility changes of a WebView.
 * Each call passes the view, plus the URL or error text where given.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.webkit.WebView;

/**
 * Receives events from a web view.
 */
public interface WebViewCallback {

    void onPageStarted(final WebView webView);

    void onPageFinished(final WebView webView, final String url);

    void onReceivedError(final WebView webView, final String errorType, final String errorDescription);

    void onVisibilityChanged(final WebView webView, final String url, final boolean shouldBeVisible);
}
