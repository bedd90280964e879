package com.ironsource.adqualitysdk.sdk.ads;

import android.webkit.WebChromeClient;

/**
 * WebChromeClient that keeps the default behaviour.
 */
public final class EmptyWebChromeClient extends WebChromeClient {
}
