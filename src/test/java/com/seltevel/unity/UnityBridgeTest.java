/*
 * Robolectric tests that drive UnityBridge the way a game does. Each test fills an AdFolder with
 * campaigns, and start() serves that folder from a local AdServer and registers recording
 * listeners for the static, video, video interstitial, panel and playable ad types. The test then
 * calls load and show methods and checks two things: listener callbacks, read one at a time
 * through event(), and the server's received requests, read through request(). Both waiters run
 * Host while they wait, so loads and screens can progress. Tests that change UnityBridge settings
 * through its static setters restore them in finally blocks, and tearDown resets Data's platform
 * name and production id.
 */
package com.seltevel.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.seltevel.ads.TutoAds;
import com.seltevel.ads.activity.interstitial.StaticDefault;
import com.seltevel.ads.activity.video.VideoDefault;
import com.seltevel.ads.activity.videointerstitial.VideoInterstitialDefault;
import com.seltevel.ads.adloader.AdLoader;
import com.seltevel.ads.models.AdEventData;
import com.seltevel.events.IPanelAdEventListener;
import com.seltevel.events.IPlayableAdEventListener;
import com.seltevel.events.IStaticAdEventListener;
import com.seltevel.events.IVideoAdEventListener;
import com.seltevel.events.IOnConversionModelUpdate;
import com.seltevel.events.IVideoInterstitialAdEventListener;
import com.seltevel.start.Host;
import com.seltevel.tools.providers.SelteVelContentProvider;
import com.seltevel.tools.providers.TutoAdsPrefsManager;
import com.seltevel.tools.utils.Data;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;

import servers.AdServer;

@RunWith(RobolectricTestRunner.class)
public class UnityBridgeTest
{
    /**
     * Records every listener callback as a string; events is that same queue, exposed so tests can
     * clear it or search it directly.
     */
    private final Callbacks callbacks = new Callbacks();
    private final BlockingQueue<String> events = callbacks.events;
    /**
     * JUnit creates a new test instance for each test method, so every test starts from its own
     * empty ad folder.
     */
    private final AdFolder ads;
    /**
     * Stays null until start() runs, which is why tearDown checks it before stopping the server.
     */
    private AdServer server;
    private Context context;

    public UnityBridgeTest() throws Exception
    {
        ads = new AdFolder();
    }

    @Before
    public void setUp()
    {
        Host.startGame();
        context = Host.app();
    }

    @After
    public void tearDown()
    {
        // Stops the server so the next test can start a fresh one on its own folder.
        if (server != null) server.stop();
        Data.setPlatformName("");
        Data.setProductionID("0");
    }

    /** Starts the ad server on the folder and TutoAds as the game does, with recording listeners. */
    private void start() throws Exception
    {
        // The server serves only what is already in the folder, so tests add or write their ads
        // before calling start().
        server = new AdServer(ads.root.getPath());
        Data.setPlatformName("android");
        UnityBridge.setVastUrl(server.url);
        // Install tracking goes to the same server under v3/install?, which is where
        // initAttributesTheInstallThatAnotherAppRecorded looks for the install request.
        UnityBridge.setInstallTrackingUrl(server.url + "v3/install?");
        // init runs before the listeners are added, so nothing that init triggers is recorded as a
        // callback.
        UnityBridge.init();
        UnityBridge.addStaticAdListener(callbacks.listener(IStaticAdEventListener.class));
        UnityBridge.addVideoAdListener(callbacks.listener(IVideoAdEventListener.class));
        UnityBridge.addVideoInterstitialAdListener(callbacks.listener(IVideoInterstitialAdEventListener.class));
        UnityBridge.addPanelAdListener(callbacks.listener(IPanelAdEventListener.class));
        UnityBridge.addPlayableAdListener(callbacks.listener(IPlayableAdEventListener.class));
    }

    /** The next listener callback, letting the main looper and the loads run meanwhile. */
    private String event() throws InterruptedException
    {
        // Waits up to 5000 ms for the next callback.
        return callbacks.next(5000);
    }

    /** The next request the ad server received that starts with the prefix; earlier ones are dropped. */
    private String request(String prefix) throws InterruptedException
    {
        // The 5 s deadline bounds the wait; null is returned once it passes with no match.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end)
        {
            // poll does not block, so when the queue is empty Host runs for 20 ms, giving pending
            // loads time to send requests, and the queue is checked again.
            String request = server.requests.poll();
            if (request == null) Host.run(20);
            else if (request.startsWith(prefix)) return request;
        }
        return null;
    }

    @Test
    public void initAttributesTheInstallThatAnotherAppRecorded() throws Exception
    {
        Data.setProductionID("107");
        // Records an ad click for this package with a referrer and production id 107, as another
        // app would have done before this one started.
        TutoAdsPrefsManager.setAdClick(context, context.getPackageName(), "utm_source=tutoads", 107);
        start();
        // The referrer is sent URL-encoded, so utm_source=tutoads is expected as
        // utm_source%3Dtutoads.
        assertEquals("GET /v3/install?id=" + context.getPackageName() + "&production_app_id=107&platform=android"
                + "&app_version=1.2.107&ref=utm_source%3Dtutoads", request("GET /v3/install"));
    }

    @Test
    public void eachAdTypeIsAskedFromItsEndpointAndItsMediaCached() throws Exception
    {
        // Adds one campaign of each type, with ids 11 to 14.
        ads.add("interstitial", 11, 1).add("video", 12, 1).add("panel", 13, 1).add("playable", 14, 1);
        start();
        UnityBridge.setCacheVideoLimit(2);
        UnityBridge.loadInterstitial(context);
        String request = request("GET /v6/interstitial?");
        assertTrue(request, request.startsWith("GET /v6/interstitial?platform=android&app_id=107&app_version=1.2.107&sdk_minor_v=0"));
        assertEquals("staticCached", event());
        assertEquals("staticLoaded", event());
        UnityBridge.loadInterstitialVideo(context);
        assertEquals("videoInterstitialCached", event());
        assertEquals("videoInterstitialLoaded", event());
        UnityBridge.loadRewardedVideo(context);
        assertEquals("videoCached", event());
        assertEquals("videoLoaded", event());
        // A panel is loaded against the activity in front and reports only panelLoaded, with no
        // cached event before it.
        UnityBridge.loadPanel(Host.front(), context);
        assertEquals("panelLoaded", event());
        UnityBridge.loadPlayable(context);
        assertEquals("playableCached", event());
        assertEquals("playableLoaded", event());
        assertTrue(request("GET /v6/playable?") != null);
        // The playable's first script gives way to the SDK's dapi, which opens the next one.
        String html = new String(Files.readAllBytes(new File(AdLoader.getAdModel(4).getPlayableLink()).toPath()), StandardCharsets.UTF_8);
        assertFalse(html.contains("network"));
        assertTrue(html.startsWith("<html><body><script>// dapi"));
        assertTrue(html.endsWith("game();</script></body></html>"));
        // Slot 0 holds the interstitial model, which came from campaign 11.
        assertEquals(11, AdLoader.getAdModel(0).getVastModel().getCampaignId());
    }

    /** Loads the playable campaign with this page; the page as TutoAds cached it. */
    private String cachedPlayable(int campaign, String page) throws Exception
    {
        ads.add("playable", campaign, 1);
        // Overwrites the page that the folder made for the campaign; for example, campaign 15
        // writes playable/playable15.html before the server starts.
        Files.write(new File(ads.root, "playable/playable" + campaign + ".html").toPath(), page.getBytes(StandardCharsets.UTF_8));
        start();
        UnityBridge.loadPlayable(context);
        assertEquals("playableCached", event());
        return new String(Files.readAllBytes(new File(AdLoader.getAdModel(4).getPlayableLink()).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void aPlayableWithOneScriptBlockGetsTheDapiInItsPlace() throws Exception
    {
        String html = cachedPlayable(15, "<html><body><script>network</script>Play</body></html>");
        // The single script block is replaced by the dapi script, and the markup after it stays as
        // it was.
        assertTrue(html, html.startsWith("<html><body><script>// dapi") && html.endsWith("</script>Play</body></html>"));
    }

    @Test
    public void aPlayableWithNoScriptBlockGetsTheDapiAtItsStart() throws Exception
    {
        String html = cachedPlayable(16, "<html><body>Play</body></html>");
        // With no script block to replace, the dapi script is put in front of the whole page.
        assertTrue(html, html.startsWith("<script>// dapi") && html.endsWith("</script><html><body>Play</body></html>"));
    }

    @Test
    public void cappedCampaignsAreLeftOutUntilNoAdIsLeft() throws Exception
    {
        ads.add("interstitial", 21, 2).add("interstitial", 22, 1);
        start();
        // A static cache limit of 3 leaves room for each campaign. Capping each campaign at 1
        // means a campaign that has been shown is reported back to the server as one to leave out.
        UnityBridge.setCacheStaticLimit(3);
        UnityBridge.setCappingPerCampaign(1);
        try
        {
            UnityBridge.loadInterstitial(context);
            assertTrue(request("GET /media/").startsWith("GET /media/interstitial21.png"));
            assertEquals("staticCached", event());
            assertEquals("staticLoaded", event());
            UnityBridge.loadInterstitial(context);
            String request = request("GET /v6/interstitial?");
            // The second load lists campaign 21 among the campaigns to leave out, so the server
            // answers with campaign 22.
            assertTrue(request, request.contains("&ad_creative_ids=211&ad_campaign_ids=21&app_ids=107;219"));
            assertTrue(request("GET /media/").startsWith("GET /media/interstitial22.png"));
            assertEquals("staticCached", event());
            assertEquals("staticLoaded", event());
            UnityBridge.loadInterstitial(context);
            // Both campaigns are now capped, so nothing is left to send and the load reports
            // staticNoFill.
            assertTrue(request("GET /v6/interstitial?").contains("&ad_campaign_ids=21;22&"));
            assertEquals("staticNoFill", event());
        }
        finally
        {
            // Restores the capping and cache limit that the other tests run with.
            UnityBridge.setCappingPerCampaign(2);
            UnityBridge.setCacheStaticLimit(1);
        }
    }

    @Test
    public void aFullCacheAnswersLoadedWithoutAskingTheServer() throws Exception
    {
        ads.add("interstitial", 41, 1);
        start();
        UnityBridge.loadInterstitial(context);
        assertEquals("staticCached", event());
        assertEquals("staticLoaded", event());
        UnityBridge.loadInterstitial(context);
        // With the default static limit the cache is already full, so the second load reports
        // staticLoaded right away.
        assertEquals("staticLoaded", event());
        Host.run(300);
        // No test code consumes server.requests here, so every request is still queued; at most
        // one of them may be an ad request to /v6/.
        assertFalse(server.requests.stream().filter(r -> r.startsWith("GET /v6/")).count() > 1);
    }

    @Test
    public void filtersAndTheTargetCampaignChangeWhatIsAskedFor() throws Exception
    {
        ads.add("interstitial", 31, 3).add("interstitial", 32, 2).add("interstitial", 33, 1);
        start();
        // A limit of 3 makes each later load go to the server instead of being answered from a
        // full cache.
        UnityBridge.setCacheStaticLimit(3);
        try
        {
            UnityBridge.addFilter("31");
            assertEquals("[31]", java.util.Arrays.toString(UnityBridge.getFilters()));
            UnityBridge.loadInterstitial(context);
            // With campaign 31 filtered out, the server passes over it and sends campaign 32,
            // whose media is then downloaded.
            assertTrue(request("GET /v6/interstitial?").endsWith("&ad_filters=31"));
            assertTrue(request("GET /media/").startsWith("GET /media/interstitial32.png"));
            assertEquals("staticCached", event());
            assertEquals("staticLoaded", event());
            UnityBridge.removeFilter("31");
            UnityBridge.setTargetAdCampaign("33");
            assertEquals("33", UnityBridge.getTargetAdCampaign());
            UnityBridge.loadInterstitial(context);
            // Once the filter is gone and 33 is the target, the request asks for that campaign by
            // id, and 33's media is downloaded.
            assertTrue(request("GET /v6/interstitial?").endsWith("&get_campaign_by_id=33"));
            assertTrue(request("GET /media/").startsWith("GET /media/interstitial33.png"));
        }
        finally
        {
            // An empty string clears the target campaign for the tests that follow.
            UnityBridge.setTargetAdCampaign("");
            UnityBridge.setCacheStaticLimit(1);
        }
    }

    @Test
    public void adsThatCannotBeShownReportNoFillOrAnError() throws Exception
    {
        File interstitial = new File(ads.root, "interstitial");
        File panel = new File(ads.root, "panel");
        interstitial.mkdirs();
        panel.mkdirs();
        // The interstitial VAST lists a media file but has no click links, which produces both
        // static errors asserted below.
        Files.write(new File(interstitial, "no-links.xml").toPath(), ("<VAST><Ad><InLine><AdCampaignId>51</AdCampaignId>"
                + "<MediaFiles><MediaFile size=\"large\" type=\"image/png\" width=\"1\" height=\"1\">{server}/media/no-links.xml</MediaFile>"
                + "</MediaFiles></InLine></Ad></VAST>").getBytes(StandardCharsets.UTF_8));
        // A panel VAST cut off after its Ad tag makes the structure error.
        Files.write(new File(panel, "broken.xml").toPath(), "<VAST><Ad>".getBytes(StandardCharsets.UTF_8));
        ads.add("video", 52, 1);
        // The video campaign stays listed but its media file is removed, so loading it reports
        // that the video file is missing.
        Files.delete(new File(ads.root, "video/video52.mp4").toPath());
        start();
        UnityBridge.loadInterstitial(context);
        assertEquals("staticError(AdLoader: AdType: 0 Ad click links is null or empty)", event());
        assertEquals("staticError(AdLoader: AdType: 0 Ad static resources are missing.)", event());
        UnityBridge.loadPanel(Host.front(), context);
        assertEquals("panelError(VAST is null, reason: error occurred in VAST structure)", event());
        UnityBridge.loadRewardedVideo(context);
        assertEquals("videoError(AdLoader: AdType: 1 Ad Video files doesn't exist)", event());
        UnityBridge.loadPlayable(context);
        // No playable campaign is in the folder, so this load reports no fill instead of an error.
        assertEquals("playableNoFill", event());
    }

    @Test
    public void theAutoCacheLoopLoadsWhileTheGameIsInFront() throws Exception
    {
        ads.add("interstitial", 61, 1);
        start();
        UnityBridge.setCacheHandleTimeout(1);
        UnityBridge.setCacheIdleTimeout(1);
        // The test never calls a load; both events below come from the auto-cache loop alone, with
        // short handle and idle timeouts so it runs quickly.
        UnityBridge.setAutoCacheStaticState(true);
        try
        {
            assertEquals("staticCached", event());
            assertEquals("staticLoaded", event());
        }
        finally
        {
            // Turns the loop off so it does not keep loading during later tests.
            UnityBridge.setAutoCacheStaticState(false);
        }
    }

    @Test
    public void theDefaultTrackerCallsTheEventsLink() throws Exception
    {
        start();
        // The first event has an empty link and the second has a link to the server; the request
        // expected below is the one from the second event.
        TutoAds.dispatchEvent(new AdEventData("", 0, 2));
        TutoAds.dispatchEvent(new AdEventData(server.url + "open?ad=1", 0, 2));
        assertEquals("GET /open?ad=1", request("GET /open"));
    }

    /** Loads an ad of the type and shows it, as the game does once it is loaded; the screen comes up. */
    private void show(Runnable load, String loaded, Runnable show, Class<?> screen) throws Exception
    {
        load.run();
        // Drops earlier callbacks, such as the cached event, until the expected loaded event
        // arrives.
        while (!loaded.equals(event())) { }
        show.run();
        // Waits up to 3000 ms for the ad's activity to come to the front.
        assertTrue(Host.runUntil(3000, () -> screen.isInstance(Host.front())));
    }

    private static void click(String id)
    {
        Host.find(id).performClick();
        // Runs Host for 100 ms so the click's handlers finish before the test checks their
        // effects.
        Host.run(100);
    }

    @Test
    public void showsWithNothingLoadedReportTheirError() throws Exception
    {
        start();
        UnityBridge.showInterstitial(context);
        assertEquals("staticError(Interstitial not loaded)", event());
        UnityBridge.showCachedRewardedVideo(context);
        assertEquals("videoError(Rewarded video not cached)", event());
        UnityBridge.showInterstitialVideo(context);
        assertEquals("videoInterstitialError(Interstitial video not loaded)", event());
    }

    @Test
    public void theInterstitialShowsTheAdAndTracksItsImpressionClickTapAndClose() throws Exception
    {
        ads.add("interstitial", 71, 1);
        start();
        show(() -> UnityBridge.loadInterstitial(context), "staticLoaded", () -> UnityBridge.showInterstitial(context), StaticDefault.class);
        assertEquals("staticOpened", event());
        assertEquals("Go 71", ((TextView) Host.find("interstitial_default_install_text")).getText().toString());
        // The impression is posted to tutopulse as a record with key i and the campaign id, here
        // 71; the click below uses key c.
        assertEquals("POST /tutopulse { \"records\": [{ \"value\": {\"i\":71}} ]}", request("POST /tutopulse"));
        View image = Host.find("interstitial_default_ad_image");
        // One timestamp serves both events, with the up event 50 ms after the down event, both at
        // the image's centre, so they form a tap.
        long now = SystemClock.uptimeMillis();
        // A tap on the ad is a click, and its place goes to the performance monitor.
        int opened = Host.outside().size();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, image.getWidth() / 2f, image.getHeight() / 2f, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, image.getWidth() / 2f, image.getHeight() / 2f, 0));
        assertEquals("staticClicked", event());
        Host.run(100);
        assertEquals(opened + 1, Host.outside().size());
        assertEquals("market://details?id=com.seltevel.app.g71", Host.outside().get(Host.outside().size() - 1).getDataString());
        assertEquals("POST /tutopulse { \"records\": [{ \"value\": {\"c\":71}} ]}", request("POST /tutopulse"));
        click("interstitial_default_btn_close");
        assertEquals("staticClosed", event());
        String monitor = request("POST /monitor");
        // The monitor post, sent once the ad closes, names the image as the tapped element and
        // carries the tap's coordinates.
        assertTrue(monitor, monitor.contains("\"mid\":9") && monitor.contains("\"at\":\"image\"") && monitor.contains("\"clicks\":[{\"x\":"));
        assertTrue(Host.runUntil(2000, () -> !(Host.front() instanceof StaticDefault)));
    }

    @Test
    public void aClickIsRecordedAndOpensTheWebLinkWhenNoAppTakesTheStoreLink() throws Exception
    {
        ads.add("interstitial", 72, 1);
        start();
        show(() -> UnityBridge.loadInterstitial(context), "staticLoaded", () -> UnityBridge.showInterstitial(context), StaticDefault.class);
        // With checkActivities on, Robolectric throws for intents that no activity resolves, so
        // the market link fails and the web link is opened.
        Shadows.shadowOf(Host.app()).checkActivities(true);
        click("interstitial_default_ad_image");
        assertEquals("https://play.example/g72", Host.outside().get(Host.outside().size() - 1).getDataString());
        // The click is stored by the content provider with the campaign's bundle id and referrer.
        try (Cursor cursor = context.getContentResolver().query(SelteVelContentProvider.CONTENT_URI_TUTO_ADS_CLICKS,
                null, "bundle_id=?", new String[]{"com.seltevel.app.g72"}, null))
        {
            assertTrue(cursor.moveToFirst());
            assertEquals("ref72", cursor.getString(cursor.getColumnIndex("referrer")));
        }
    }

    @Test
    public void aCustomPromotionsClickSetsTheConversionModelAndCloses() throws Exception
    {
        // A Custom campaign carries a conversion model with one level instead of a store link.
        ads.add("interstitial", 73, 1, "Custom", "<ConversionModel name=\"Zoo\" keyword=\"zoo\" ad_type=\"interstitial\">"
                + "<ConversionLevel keyword=\"l1\">https://c/1</ConversionLevel></ConversionModel>");
        start();
        UnityBridge.setConversionModelListener(callbacks.listener(IOnConversionModelUpdate.class));
        show(() -> UnityBridge.loadInterstitial(context), "staticLoaded", () -> UnityBridge.showInterstitial(context), StaticDefault.class);
        int opened = Host.outside().size();
        // Drops the opened event so the next three callbacks are the ones the install click
        // causes.
        events.clear();
        click("interstitial_default_btn_install");
        assertEquals("staticClicked", event());
        assertEquals("onConversionUpdate", event());
        assertEquals("staticClosed", event());
        // No outside activity is started, because the click only updates the conversion model and
        // closes the ad.
        assertEquals(opened, Host.outside().size());
        // In the JSON form the slashes of the level link are escaped as backslash-slash.
        assertEquals("{\"name\":\"Zoo\",\"keyword\":\"zoo\",\"ad_type\":\"interstitial\",\"levels\":[{\"keyword\":\"l1\",\"link\":\"https:\\/\\/c\\/1\"}]}",
                UnityBridge.getConversionModelJson());
    }

    @Test
    public void theRewardedVideoRewardsOnlyAVideoWatchedToItsEnd() throws Exception
    {
        ads.add("video", 81, 1);
        start();
        UnityBridge.setCloseableVideo(true);
        try
        {
            show(() -> UnityBridge.loadRewardedVideo(context), "videoLoaded", () -> UnityBridge.showRewardedVideo(context), VideoDefault.class);
            assertEquals("videoOpened", event());
            // Back is ignored while the video plays.
            Host.front().onBackPressed();
            Host.run(100);
            assertTrue("back waits for the end", Host.front() instanceof VideoDefault);
            // With a closeable video, the close button first brings up a pop-up, and the pop-up's
            // own close button closes the ad without videoCompleted.
            click("rewarded_video_default_btn_close_wo_b");
            assertEquals(View.VISIBLE, Host.find("rewarded_video_default_pop_up").getVisibility());
            click("rewarded_video_default_pop_up_btn_close");
            assertEquals("videoClosed", event());
            // The video is still cached after that close, so it can be shown again, this time
            // watched to its end.
            UnityBridge.showCachedRewardedVideo(context);
            assertEquals("videoOpened", event());
            assertTrue("the end card follows the video", Host.runUntil(15000, () -> Host.front() instanceof StaticDefault));
            click("interstitial_default_btn_close");
            // videoCompleted comes only when the end card is closed after the full video, and it
            // comes before videoClosed.
            assertEquals("videoCompleted", event());
            assertEquals("videoClosed", event());
        }
        finally
        {
            UnityBridge.setCloseableVideo(false);
        }
    }

    @Test
    public void theVideoInterstitialClosesOnlyAfterItsSetSeconds() throws Exception
    {
        ads.add("video", 91, 1);
        start();
        // The close button is held back for 1 second; finally restores 5 for the other tests.
        UnityBridge.interstitialVideoDuration(1);
        try
        {
            show(() -> UnityBridge.loadInterstitialVideo(context), "videoInterstitialLoaded", () -> UnityBridge.showInterstitialVideo(context),
                    VideoInterstitialDefault.class);
            assertEquals("videoInterstitialOpened", event());
            View close = Host.find("interstitial_video_default_btn_close_wo_b");
            assertEquals(View.INVISIBLE, close.getVisibility());
            // The close button does nothing while it is invisible, so the ad stays in front.
            click("interstitial_video_default_btn_close_wo_b");
            assertTrue(Host.front() instanceof VideoInterstitialDefault);
            assertTrue(Host.runUntil(8000, () -> close.getVisibility() == View.VISIBLE));
            click("interstitial_video_default_btn_close_wo_b");
            assertEquals("videoInterstitialCompleted", event());
            assertEquals("videoInterstitialClosed", event());
            // The closed ad's progress loop has stopped: no late error reaches the game.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(200));
            assertFalse(events.contains("videoInterstitialError(Failed to resume)"));
        }
        finally
        {
            UnityBridge.interstitialVideoDuration(5);
        }
    }

    @Test
    public void aTapOnTheVideoInterstitialsVideoIsItsOwnClick() throws Exception
    {
        // The campaign configuration sets video_click_links_to_store to 1, so a tap on the video
        // overlay counts as a click and opens the store link.
        ads.add("video", 92, 1, "Crosspromotion", "<AdCampaignConfigurations><video_click_links_to_store>1</video_click_links_to_store>"
                + "</AdCampaignConfigurations>");
        start();
        show(() -> UnityBridge.loadInterstitialVideo(context), "videoInterstitialLoaded", () -> UnityBridge.showInterstitialVideo(context),
                VideoInterstitialDefault.class);
        assertEquals("videoInterstitialOpened", event());
        click("interstitial_video_default_player_overlay");
        assertEquals("videoInterstitialClicked", event());
        assertEquals("market://details?id=com.seltevel.app.g92", Host.outside().get(Host.outside().size() - 1).getDataString());
    }
}
