// Stand-in for the IAB Open Measurement SDK (partner build com.iab.omid.library.kidoznet): only the members the kids' ad SDK calls.
// A session over one ad view: it needs an active SDK, starts once, and prints its start and finish.
package com.iab.omid.library.kidoznet.adsession;

import android.webkit.WebView;

import com.iab.omid.library.kidoznet.Omid;

public final class AdSession
{
    private final AdSessionConfiguration configuration;
    private final AdSessionContext context;
    private WebView adView;
    private boolean started;
    private boolean finished;

    private AdSession(AdSessionConfiguration configuration, AdSessionContext context)
    {
        this.configuration = configuration;
        this.context = context;
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context)
    {
        if (!Omid.isActive()) throw new IllegalStateException("Method called before OM SDK activation");
        if (configuration == null || context == null) throw new IllegalArgumentException("AdSession needs a configuration and a context");
        return new AdSession(configuration, context);
    }

    public void registerAdView(WebView view)
    {
        if (finished) return;
        adView = view;
    }

    public void start()
    {
        if (started || finished) return;
        started = true;
        System.out.println("[omid] session started: partner " + context.partner.name + " " + context.partner.version
                + ", " + configuration.impressionType + " impression, ad view " + (adView == null ? "none" : adView.getUrl()));
    }

    public void finish()
    {
        if (finished) return;
        finished = true;
        adView = null;
        System.out.println("[omid] session finished: partner " + context.partner.name);
    }
}
