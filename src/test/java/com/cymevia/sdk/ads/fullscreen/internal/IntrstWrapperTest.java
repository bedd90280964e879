/*
 * Tests the interstitial path through FullScreenAdManager against a local KidsAdServer whose ads
 * folder the test fills. load() and show() turn the asynchronous listener into a plain result for
 * the asserts. Every test starts the server and initializes the SDK, writing item JSON into the
 * folder's interstitial directory before or after, and that content decides whether a load finds
 * an offer. The asserts cover the no-offer error, a timed block on reloads after a failure, which
 * page the ad activity opens, a second show while one is showing, and the release of the ad's view
 * on a new init.
 */
package com.cymevia.sdk.ads.fullscreen.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cymevia.sdk.KPError;
import com.cymevia.sdk.ads.AdType;
import com.cymevia.sdk.ads.fullscreen.CymeViaActivity;
import com.cymevia.sdk.ads.fullscreen.FullScreenAdManager;
import com.cymevia.sdk.ads.internal.html_view.HtmlManager;
import com.seltevel.start.Host;

import net.dorlebex.sdk.KidsSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import servers.KidsAdServer;

@RunWith(RobolectricTestRunner.class)
public class IntrstWrapperTest
{
    /**
     * Created by start(); tearDown stops it after each test.
     */
    private KidsAdServer server;
    /**
     * Stays null until a load callback sets it, then holds either "loaded" or the KPError's code
     * and message joined by a space.
     */
    private String result;

    private void start(File ads) throws Exception
    {
        server = KidsSdk.server(ads);
        KidsSdk.initialize();
    }

    @After
    public void tearDown()
    {
        server.stop();
    }

    private String load()
    {
        // Reset so the wait below sees only this load's outcome.
        result = null;
        FullScreenAdManager.getInstance(AdType.Interstitial).load(new FullScreenAdManager.FullScreenAdListener()
        {
            @Override public void onAdLoaded() { result = "loaded"; }
            @Override public void onAdFailedToLoad(KPError error) { result = error.getCode() + " " + error.getMessage(); }
            // The show-side callbacks are ignored; show() watches the ad activity instead.
            @Override public void onAdShown() {}
            @Override public void onAdFailedToShow(KPError error) {}
            @Override public void onAdImpression() {}
            @Override public void onRewarded() {}
            @Override public void onAdClosed() {}
        });
        // The test fails unless Host.runUntil reports a load callback within its 10000 bound.
        assertTrue(Host.runUntil(10000, () -> result != null));
        return result;
    }

    /** Loads and shows the interstitial; the ad activity's intent. */
    private Intent show()
    {
        assertEquals("loaded", load());
        FullScreenAdManager.getInstance(AdType.Interstitial).show();
        // After show, the test waits for a CymeViaActivity in front; its intent carries the extras
        // the tests read.
        assertTrue(Host.runUntil(5000, () -> Host.front() instanceof CymeViaActivity));
        return Host.front().getIntent();
    }

    @Test
    public void emptyWaterfallFailsToLoad() throws Exception
    {
        // Called with no arguments, KidsSdk.ads() gives a folder with no items, so no offer
        // exists.
        start(KidsSdk.ads());
        assertEquals("10404 No offers", load());
    }

    @Test
    public void failureBlocksReloadsForAWhile() throws Exception
    {
        File ads = KidsSdk.ads();
        start(ads);
        assertEquals("10404 No offers", load());
        new File(ads, "interstitial").mkdirs();
        Files.write(new File(ads, "interstitial/a.json").toPath(), "{\"id\":\"7\",\"type\":6,\"ext\":{\"html_type\":1}}".getBytes());
        // The item is in the folder now, yet this load still reports no offers, because the
        // earlier failure still blocks loading.
        assertEquals("10404 No offers", load());
        // After 2100 ms the same item loads, so the block ends within that time.
        Host.run(2100);
        assertEquals("loaded", load());
    }

    @Test
    public void itemsOwnPageShowsInTheAdActivity() throws Exception
    {
        File ads = KidsSdk.ads();
        start(ads);
        new File(ads, "interstitial").mkdirs();
        String page = server.url() + "/pages/own.html";
        // html_url points the item at its own page on the server, and the ad activity's web view
        // must show exactly that url.
        Files.write(new File(ads, "interstitial/a.json").toPath(), ("{\"id\":\"7\",\"type\":6,\"ext\":{\"html_type\":2,\"html_url\":\"" + page + "\"}}").getBytes());
        show();
        assertTrue(Host.texts(Host.frontView()).contains("web: " + page));
    }

    @Test
    public void itemWithoutPageGetsTheConfigsPageForItsType() throws Exception
    {
        // Without an html_url, the page comes from the server's config for this type, which is
        // /pages/mraid.html.
        start(KidsSdk.ads("interstitial/a.json", "{\"id\":\"7\",\"type\":6,\"ext\":{\"html_type\":2}}"));
        Intent intent = show();
        assertEquals("1", intent.getStringExtra("styleId"));
        // The default passed is true, so assertFalse proves the extra is present and set to false.
        assertFalse(intent.getBooleanExtra("disableBack", true));
        assertTrue(Host.texts(Host.frontView()).contains("web: " + server.url() + "/pages/mraid.html"));
    }

    @Test
    public void showWhileShowingKeepsTheAdOnScreen() throws Exception
    {
        start(KidsSdk.ads("interstitial/a.json", "{\"id\":\"7\",\"type\":6,\"ext\":{\"html_type\":2}}"));
        show();
        android.app.Activity ad = Host.front();
        // A second show while the ad activity is in front must neither finish it nor replace it.
        FullScreenAdManager.getInstance(AdType.Interstitial).show();
        Host.run(500);
        assertFalse(ad.isFinishing());
        assertTrue(Host.front() instanceof CymeViaActivity);
    }

    @Test
    public void aNewInitLetsGoOfThePreviousPlacementsAdView() throws Exception
    {
        start(KidsSdk.ads("interstitial/a.json", "{\"id\":\"7\",\"type\":6,\"ext\":{\"html_type\":2}}"));
        // The same id later looks the ad's view up in HtmlManager.
        String uniquePlacementId = show().getStringExtra("unique_placement_id_key");
        // Initializing again while the ad is showing must drop the view registered under that id.
        KidsSdk.initialize();
        assertNull(HtmlManager.getHtmlView(uniquePlacementId));
    }
}
