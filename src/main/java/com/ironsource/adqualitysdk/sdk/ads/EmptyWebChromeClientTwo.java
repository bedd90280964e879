package com.ironsource.adqualitysdk.sdk.ads;

import android.webkit.WebChromeClient;

public final class EmptyWebChromeClientTwo extends WebChromeClient {
}
