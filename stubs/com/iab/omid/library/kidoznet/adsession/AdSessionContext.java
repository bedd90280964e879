// Stand-in for the IAB Open Measurement SDK (partner build com.iab.omid.library.kidoznet): only the members the kids' ad SDK calls.
package com.iab.omid.library.kidoznet.adsession;

import android.webkit.WebView;

public final class AdSessionContext
{
    final Partner partner;
    final WebView webView;

    private AdSessionContext(Partner partner, WebView webView)
    {
        this.partner = partner;
        this.webView = webView;
    }

    public static AdSessionContext createHtmlAdSessionContext(Partner partner, WebView webView, String contentUrl, String customReferenceData)
    {
        if (partner == null || webView == null) throw new IllegalArgumentException("HTML ad session needs a partner and a web view");
        return new AdSessionContext(partner, webView);
    }
}
