package com.ironsource.adqualitysdk.sdk.ads;

import android.webkit.WebViewClient;

public final class EmptyWebViewClientTwo extends WebViewClient {
}
