package com.ironsource.adqualitysdk.sdk.ads;

import android.webkit.WebViewClient;

/**
 * WebViewClient that keeps the default behaviour.
 */
public final class EmptyWebViewClient extends WebViewClient {
}
