/*
 * Creates Open Measurement ad sessions for web views through a single shared instance.
 * createSession activates the OMID SDK, then builds an HTML session whose creative type,
 * impression type, impression owner and media events owner all come from the page's JavaScript. It
 * registers the web view and returns an adapter, so starting and finishing the session is left to
 * the caller. If anything fails, a no-op adapter is returned instead of an exception.
 */
package net.dorlebex.omid;

import android.webkit.WebView;

import com.iab.omid.library.kidoznet.Omid;
import com.iab.omid.library.kidoznet.adsession.AdSession;
import com.iab.omid.library.kidoznet.adsession.AdSessionConfiguration;
import com.iab.omid.library.kidoznet.adsession.AdSessionContext;
import com.iab.omid.library.kidoznet.adsession.CreativeType;
import com.iab.omid.library.kidoznet.adsession.ImpressionType;
import com.iab.omid.library.kidoznet.adsession.Owner;
import com.iab.omid.library.kidoznet.adsession.Partner;
import com.cymevia.general.utils.KPLogger;
import com.cymevia.sdk.omid.OMService;
import com.cymevia.sdk.omid.OMSessionAdapter;
import com.cymevia.sdk.omid.OMSessionAdapterNoopImpl;
import com.cymevia.sdk.omid.OMSessionAdapterSafeStateDecorator;

public class DorlebexOMService implements OMService {
    public static final String TAG = DorlebexOMService.class.getSimpleName();

    public static final OMService instance = new DorlebexOMService();

    public static final String PARTNER_NAME = "kidoznet";

    private DorlebexOMService() {

    }

    @Override
    public OMSessionAdapter createSession(final WebView webView) {
        KPLogger.d(TAG, "createSession");
        try{
            Omid.activate(webView.getContext().getApplicationContext());
            if (!Omid.isActive()) {
                // Omid SDK couldn't be activated
                KPLogger.e(TAG, "Could not activate Omid SDK, silently ignoring further calls for this omid session");
                return new OMSessionAdapterNoopImpl();
            }

            // The two Owner arguments are the impression owner and the media events owner; false
            // leaves verification scripts unisolated.
            AdSessionConfiguration config = AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.DEFINED_BY_JAVASCRIPT,
                    ImpressionType.DEFINED_BY_JAVASCRIPT,
                    Owner.JAVASCRIPT,
                    Owner.JAVASCRIPT,
                    false
            );
            Partner partner = Partner.createPartner(PARTNER_NAME, "10.1.9");
            AdSessionContext adSessionContext = AdSessionContext.createHtmlAdSessionContext(partner, webView, null, "");
			AdSession adSession = AdSession.createAdSession( config, adSessionContext );

            adSession.registerAdView(webView);

            DorlebexOMSessionAdapter sessionAdapter = new DorlebexOMSessionAdapter(adSession);
            // Only the success path wraps the real adapter in the safe-state decorator.
            return new OMSessionAdapterSafeStateDecorator(sessionAdapter);
        }catch(Throwable e){
            KPLogger.e(TAG, "OMService.createSession failed");
            e.printStackTrace();
            return new OMSessionAdapterNoopImpl();
        }
    }
}
