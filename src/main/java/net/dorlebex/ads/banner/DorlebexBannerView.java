/*
 * Wraps the SDK's KPBannerView so the app deals with DorlebexBannerAdCallback and DorlebexError
 * rather than the underlying callback and error types; the banner's server calls go through the
 * connection held by the Dorlebex companion.
 */
package net.dorlebex.ads.banner;

import android.app.Activity;

import com.cymevia.sdk.KPError;
import com.cymevia.sdk.ads.banner.BannerAdCallback;
import com.cymevia.sdk.ads.banner.KPBannerView;
import com.cymevia.sdk.server.APIManager;

import net.dorlebex.sdk.Dorlebex;
import net.dorlebex.sdk.DorlebexError;

/** The SDK's 320x50 banner: loads its page with the SDK's server connection and reports to a DorlebexBannerAdCallback. */
public class DorlebexBannerView extends KPBannerView {

    public DorlebexBannerView(Activity activity) {
        super(activity);
    }

    /** The server connection that the SDK's init made, whenever the banner loads. */
    @Override
    public APIManager getApiManager() {
        // Fetched on every call and not kept in a field, so the banner uses whichever manager the
        // companion holds at that moment.
        return Dorlebex.Companion.getApiManager();
    }

    public void setBannerCallback(final DorlebexBannerAdCallback callback) {
        // Each KPError is wrapped in a new DorlebexError and the other four events pass straight
        // through; a null callback would only fail when the first event arrives.
        setBannerAdCallback(new BannerAdCallback() {
            @Override
            public void onAdLoaded() {
                callback.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(KPError error) {
                callback.onAdFailedToLoad(new DorlebexError(error));
            }

            @Override
            public void onAdShown() {
                callback.onAdShown();
            }

            @Override
            public void onAdFailedToShow(KPError error) {
                callback.onAdFailedToShow(new DorlebexError(error));
            }

            @Override
            public void onAdImpression() {
                callback.onAdImpression();
            }

            @Override
            public void onAdClosed() {
                callback.onAdClosed();
            }
        });
    }
}
