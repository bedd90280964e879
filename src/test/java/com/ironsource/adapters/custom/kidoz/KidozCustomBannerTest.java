/*
 * Tests the banner adapter KidozCustomBanner the way the mediation SDK would call it. load()
 * starts a local KidsAdServer on an ads folder, initializes the SDK, asks the adapter for a banner
 * and waits for the first listener callback. A folder with a banner item must yield a
 * DorlebexBannerView with 320 by 50 dp layout params, and an empty folder must yield a no-fill
 * error.
 */
package com.ironsource.adapters.custom.kidoz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.cymevia.general.utils.ScreenUtils;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.seltevel.start.Host;

import net.dorlebex.ads.banner.DorlebexBannerView;
import net.dorlebex.sdk.KidsSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import servers.KidsAdServer;

@RunWith(RobolectricTestRunner.class)
public class KidozCustomBannerTest
{
    private KidsAdServer server;
    /**
     * Every callback appends here, so comparing the whole string also proves that only one
     * callback came.
     */
    private final StringBuilder events = new StringBuilder();
    private View view;
    private FrameLayout.LayoutParams params;

    private void load(File ads) throws Exception
    {
        server = KidsSdk.server(ads);
        KidsSdk.initialize();
        // The adapter and loadAd get null for everything except the activity and the listener.
        new KidozCustomBanner(null).loadAd(null, Host.front(), null, new BannerAdListener()
        {
            @Override
            public void onAdLoadSuccess(View adView, FrameLayout.LayoutParams layoutParams)
            {
                view = adView;
                params = layoutParams;
                events.append("loaded");
            }

            @Override
            public void onAdLoadFailed(AdapterErrorType errorType, int errorCode, String errorMessage)
            {
                events.append(errorType).append(' ').append(errorCode).append(' ').append(errorMessage);
            }

            @Override
            public void onAdOpened()
            {
            }

            @Override
            public void onAdShowFailed(int errorCode, String errorMessage)
            {
            }
        });
        // Waits up to the 15000 bound for the first callback.
        assertTrue(Host.runUntil(15000, () -> events.length() > 0));
    }

    @After
    public void tearDown()
    {
        server.stop();
    }

    @Test
    public void bannerHandsOverItsView() throws Exception
    {
        load(KidsSdk.ads("banner/a.json", "{\"id\":\"3\",\"type\":6}"));
        assertEquals("loaded", events.toString());
        assertTrue(view instanceof DorlebexBannerView);
        assertEquals((int) ScreenUtils.convertDpToPixel(320), params.width);
        assertEquals((int) ScreenUtils.convertDpToPixel(50), params.height);
    }

    @Test
    public void noBannerIsNoFill() throws Exception
    {
        load(KidsSdk.ads());
        // No banner item yields NO_FILL with code 10400, unlike the 10404 the interstitial path
        // reports for no offers.
        assertEquals("ADAPTER_ERROR_TYPE_NO_FILL 10400 No offers", events.toString());
    }
}
