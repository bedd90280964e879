package com.cymevia.sdk.omid;

import android.webkit.WebView;

/** Opens an Open Measurement session for an ad's web view. */
public interface OMService {
    OMSessionAdapter createSession(WebView webView);
}
