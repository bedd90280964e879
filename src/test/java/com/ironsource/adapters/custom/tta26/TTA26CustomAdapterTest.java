/*
 * Tests the TTA26 mediation adapter, built on TutoAds video ads, against a local AdServer serving
 * a folder of ads. init writes app_config.json and initializes the adapter, interstitial() and
 * rewarded() create ads whose destroyAd runs in tearDown, and every listener is a Calls proxy, so
 * each test compares the recorded call list. The adapter and TutoAds keep process-wide static
 * state. setUp therefore saves the fields it will change and resets the adapter's statics, and
 * tearDown writes the saved values back. loads() counts video requests on the server, which shows
 * whether a load was shared, skipped or new.
 */
package com.ironsource.adapters.custom.tta26;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ironsource.adapters.Calls;
import com.ironsource.adapters.custom.tta26.data.AppConfigSettings;
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.model.NetworkSettings;
import com.seltevel.ads.TutoAds;
import com.seltevel.ads.activity.interstitial.StaticDefault;
import com.seltevel.ads.activity.videointerstitial.VideoInterstitialDefault;
import com.seltevel.ads.adloader.AdLoader;
import com.seltevel.ads.capping.Capping;
import com.seltevel.ads.capping.CappingList;
import com.seltevel.events.EventDispatcher;
import com.seltevel.events.IVideoInterstitialAdEventListener;
import com.seltevel.start.Host;
import com.seltevel.tools.utils.Data;
import com.seltevel.utils.Logger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import servers.AdServer;

@RunWith(RobolectricTestRunner.class)
public class TTA26CustomAdapterTest
{
    /**
     * Exactly the record Calls makes when a show finds no video cached for the format.
     */
    private static final String NOT_CACHED = "onAdShowFailed(1000, No TutoAds video ad cached for this format)";
    private final Calls calls = new Calls();
    /**
     * One AdData with no fields, shared by every load, show, availability check and destroy in a
     * test.
     */
    private final AdData data = new AdData(null, null);
    /**
     * destroyAd calls for each ad created, run in tearDown before the saved fields are written
     * back.
     */
    private final List<Runnable> destroys = new ArrayList<>();
    /**
     * Each entry is {Field, owner (null for a static), saved value}, written back in tearDown.
     */
    private final List<Object[]> kept = new ArrayList<>();
    private AdServer server;
    private Activity activity;

    /** Each test starts as a new process: the adapter not initialised, no config read, no claim, no shared listener. */
    @Before
    public void setUp() throws Exception
    {
        // The game activity ads are shown from; tests check that it is in front again after an ad
        // closes.
        activity = Host.startGame();
        // The adapter's init sets the TutoAds plug-in's settings for the process; the other tests want them back.
        for (Class<?> type : new Class<?>[]{AdLoader.class, TutoAds.class, Logger.class}) keep(null, type);
        // Capping's three lists are static objects, so their own instance fields are what keep
        // saves. This runs before anything below changes state, so tearDown restores the pre-test
        // values.
        for (String list : new String[]{"campaign_list", "creative_list", "game_list"}) keep(field(Capping.class, list).get(null), CappingList.class);
        // Reflection reaches these private statics, so each test initializes the adapter as if for
        // the first time.
        field(TTA26CustomAdapter.class, "initialized").set(null, false);
        field(AppConfigSettings.class, "instance").set(null, null);
        Field listener = field(TTA26CustomInterstitial.class, "tutoads_listener");
        // The shared listener has to be removed from EventDispatcher before the field is cleared;
        // once cleared, the reference is gone.
        EventDispatcher.removeListener((IVideoInterstitialAdEventListener) listener.get(null));
        listener.set(null, null);
        // Drops any video a previous test left behind for either format.
        TTA26CustomAdapter.releaseVideoAd(TTA26CustomAdapter.VIDEO_FORMAT_INTERSTITIAL);
        TTA26CustomAdapter.releaseVideoAd(TTA26CustomAdapter.VIDEO_FORMAT_REWARDED);
        // Set after keep has saved it, so tearDown puts the earlier value back.
        TutoAds.initialized = false;
        Data.setPlatformName("android");
    }

    @After
    public void tearDown() throws Exception
    {
        // Ads are destroyed while the test's settings are still in place, and the saved fields are
        // written back only after that.
        for (Runnable destroy : destroys) destroy.run();
        for (Object[] setting : kept) ((Field) setting[0]).set(setting[1], setting[2]);
        // Null when a test never called settings(), as with init(null).
        if (server != null) server.stop();
        // Data's values are not saved by keep, so they are reset by hand.
        Data.setPlatformName("");
        Data.setProductionID("0");
    }

    /** Keeps the values of the type's fields that can change: the static ones, or those of owner. */
    private void keep(Object owner, Class<?> type) throws Exception
    {
        for (Field field : type.getDeclaredFields())
        {
            // Skips final fields. Static fields are kept only when owner is null, and instance
            // fields only when it is not: keep(null, TutoAds.class) saves TutoAds' statics, and
            // keep(list, CappingList.class) saves that list's own fields.
            if (Modifier.isFinal(field.getModifiers()) || Modifier.isStatic(field.getModifiers()) != (owner == null)) continue;
            // Needed for private fields, both here and when tearDown writes them back through the
            // same Field object.
            field.setAccessible(true);
            kept.add(new Object[]{field, owner, field.get(owner)});
        }
    }

    private static Field field(Class<?> type, String name) throws Exception
    {
        // getDeclaredField finds only fields declared on that class itself and throws
        // NoSuchFieldException if the name changes, failing setUp.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Starts the ad server's stand-in on a folder; the settings point the adapter at it, capping off. */
    private JSONObject settings(String ads) throws Exception
    {
        server = new AdServer(ads);
        // server.url is used as given for the VAST request and with v3/install? appended for
        // install tracking. The duration "2" becomes TutoAds.video_interstitial_duration 2000, as
        // initReadsAppConfigIntoTutoAds checks.
        return new JSONObject().put("tuto_ads_get_vast_url", server.url).put("tuto_ads_install_tracking_url", server.url + "v3/install?")
                .put("tuto_ads_video_interstitial_duration", "2").put("tuto_ads_capping_campaign_capping_enabled", "0")
                .put("tuto_ads_capping_creative_capping_enabled", "0").put("tuto_ads_capping_game_capping_enabled", "0");
    }

    /** Writes app_config.json (none for null) and inits the network as the mediation SDK does, with appID 107. */
    private void init(JSONObject settings) throws Exception
    {
        // The file goes in the app's external files dir, where the adapter's init reads it.
        File config = new File(Host.app().getExternalFilesDir(null), "app_config.json");
        // Deleting it ensures that no file written earlier gets read.
        if (settings == null) config.delete();
        else Files.write(config.toPath(), new JSONObject().put("settings", settings).toString().getBytes(StandardCharsets.UTF_8));
        // A fresh adapter each time, so onInitSuccess() is the first record in every test's call
        // list.
        new TTA26CustomAdapter().init(new AdData(null, Collections.singletonMap("appID", "107")), Host.app(), calls.listener(NetworkInitializationListener.class));
    }

    private TTA26CustomInterstitial interstitial()
    {
        TTA26CustomInterstitial ad = new TTA26CustomInterstitial(new NetworkSettings());
        // The destroy is queued as soon as the ad exists, so it runs in @After even when the test
        // fails before showing.
        destroys.add(() -> ad.destroyAd(data));
        return ad;
    }

    private TTA26CustomRewardedVideo rewarded()
    {
        TTA26CustomRewardedVideo ad = new TTA26CustomRewardedVideo(new NetworkSettings());
        destroys.add(() -> ad.destroyAd(data));
        return ad;
    }

    /**
     * Counts only video requests, not install tracking or other calls, so two formats sharing one
     * load still count as 1.
     */
    private long loads()
    {
        return server.requests.stream().filter(r -> r.startsWith("GET /v6/video?")).count();
    }

    @Test
    public void initReadsAppConfigIntoTutoAds() throws Exception
    {
        // Extra keys are added to the base settings: closable "1" becomes true and the timeout "7"
        // stays 7, while the duration "2" becomes 2000.
        init(settings("examples/ads").put("tuto_ads_closable_video_enabled", "1").put("tuto_ads_cache_failed_timeout", "7"));
        assertEquals(Collections.singletonList("onInitSuccess()"), calls.list);
        assertTrue(TutoAds.initialized);
        assertEquals("107", Data.getProductionID());
        assertEquals(2000, TutoAds.video_interstitial_duration);
        assertTrue(TutoAds.is_video_closeable);
        assertEquals(7, AdLoader.getLoadFailedTimeout());
    }

    @Test
    public void interstitialLoadsShowsAndReportsClickAndClose() throws Exception
    {
        init(settings("examples/ads"));
        TTA26CustomInterstitial ad = interstitial();
        InterstitialAdListener listener = calls.listener(InterstitialAdListener.class);
        ad.loadAd(data, Host.app(), listener);
        // Waits for the video to become available; exactly one video request is expected.
        assertTrue(Host.runUntil(5000, () -> ad.isAdAvailable(data)));
        assertEquals(1, loads());
        ad.showAd(data, activity, listener);
        // 300 ms lets the ad activity come to the front.
        Host.run(300);
        assertTrue(Host.front() instanceof VideoInterstitialDefault);
        // Clicking install records onAdClicked, and the close button is then awaited for up to
        // 10000.
        Host.find("interstitial_video_default_btn_install").performClick();
        assertTrue(Host.runUntil(10000, () -> Host.find("interstitial_video_default_btn_close_wo_b").isShown()));
        Host.find("interstitial_video_default_btn_close_wo_b").performClick();
        Host.run(300);
        // The order matters: clicked comes before ended, and closed comes last.
        assertEquals(Arrays.asList("onInitSuccess()", "onAdLoadSuccess()", "onAdOpened()", "onAdClicked()", "onAdEnded()", "onAdClosed()"), calls.list);
        // Closing returns to the game activity and uses the ad up, so it is no longer available.
        assertSame(activity, Host.front());
        assertFalse(ad.isAdAvailable(data));
    }

    @Test
    public void rewardedAloneLoadsShowsAndRewardsOnlyAtTheEnd() throws Exception
    {
        init(settings("examples/ads"));
        TTA26CustomRewardedVideo ad = rewarded();
        RewardedVideoAdListener listener = calls.listener(RewardedVideoAdListener.class);
        ad.loadAd(data, Host.app(), listener);
        assertTrue(Host.runUntil(5000, () -> calls.list.contains("onAdLoadSuccess()")));
        ad.showAd(data, activity, listener);
        // The rewarded show ends on StaticDefault, and up to this point only onAdOpened has
        // followed the load.
        assertTrue(Host.runUntil(20000, () -> Host.front() instanceof StaticDefault));
        assertEquals(Arrays.asList("onInitSuccess()", "onAdLoadSuccess()", "onAdOpened()"), calls.list);
        // Closing StaticDefault records ended, then rewarded, then closed, so the reward is
        // reported only at this close.
        Host.find("interstitial_default_btn_close").performClick();
        Host.run(300);
        assertEquals(Arrays.asList("onInitSuccess()", "onAdLoadSuccess()", "onAdOpened()", "onAdEnded()", "onAdRewarded()", "onAdClosed()"), calls.list);
    }

    @Test
    public void missingConfigFileKeepsTutoAdsSettingsAndAProductionIdAlreadySet() throws Exception
    {
        // These values are set before init(null). With no config file, the adapter leaves them as
        // they are, the production id included, despite appID 107.
        TutoAds.video_interstitial_duration = 5000;
        Data.setProductionID("55");
        init(null);
        assertEquals(Collections.singletonList("onInitSuccess()"), calls.list);
        assertTrue(TutoAds.initialized);
        assertEquals(5000, TutoAds.video_interstitial_duration);
        assertEquals("55", Data.getProductionID());
    }

    @Test
    public void noFillThenNoFillWithoutARequestUntilTheFailedLoadTimesOut() throws Exception
    {
        // An empty temporary folder, so the server has no video to answer with.
        init(settings(Files.createTempDirectory("ads").toString()));
        interstitial().loadAd(data, Host.app(), calls.listener(InterstitialAdListener.class));
        // Two records: the init success and this load's no-fill.
        assertTrue(Host.runUntil(5000, () -> calls.list.size() == 2));
        // Asserted without a wait: the rewarded load fails at once, within the timeout after the
        // failed load, and makes no request, so loads() stays 1.
        rewarded().loadAd(data, Host.app(), calls.listener(RewardedVideoAdListener.class));
        assertEquals(Arrays.asList("onInitSuccess()", "onAdLoadFailed(ADAPTER_ERROR_TYPE_NO_FILL, 0, No fill)",
                "onAdLoadFailed(ADAPTER_ERROR_TYPE_NO_FILL, 0, TutoAds load is on timeout after failed load)"), calls.list);
        assertEquals(1, loads());
    }

    @Test
    public void aPendingLoadIsSharedAndItsVideoClaimedOnce() throws Exception
    {
        init(settings("examples/ads"));
        TTA26CustomInterstitial interstitial = interstitial();
        TTA26CustomRewardedVideo rewarded = rewarded();
        rewarded.loadAd(data, Host.app(), calls.listener(RewardedVideoAdListener.class));
        // Starts while the rewarded load is still pending, so both wait on the same request.
        interstitial.loadAd(data, Host.app(), calls.listener(InterstitialAdListener.class));
        assertTrue(Host.runUntil(5000, () -> calls.list.size() == 3));
        // One format gets the video and the other a no-fill, still from a single request.
        assertEquals(Arrays.asList("onInitSuccess()", "onAdLoadSuccess()", "onAdLoadFailed(ADAPTER_ERROR_TYPE_NO_FILL, 0, Loaded ad was taken by other format)"), calls.list);
        assertEquals(1, loads());
        // The claimed video answers the format's next load at once; the other format's load is a new one.
        interstitial.loadAd(data, Host.app(), calls.listener(InterstitialAdListener.class));
        // Checked right after the call, so the success is reported synchronously, making the list
        // size 4.
        assertEquals("onAdLoadSuccess()", calls.last());
        rewarded.loadAd(data, Host.app(), calls.listener(RewardedVideoAdListener.class));
        // The rewarded load needs a request of its own, which brings loads() to 2.
        assertTrue(Host.runUntil(5000, () -> calls.list.size() == 5));
        assertEquals("onAdLoadSuccess()", calls.last());
        assertEquals(2, loads());
    }

    @Test
    public void showWithNothingLoadedFails() throws Exception
    {
        init(settings("examples/ads"));
        // Neither ad was loaded, so each show reports NOT_CACHED and opens nothing.
        interstitial().showAd(data, activity, calls.listener(InterstitialAdListener.class));
        rewarded().showAd(data, activity, calls.listener(RewardedVideoAdListener.class));
        Host.run(100);
        assertEquals(Arrays.asList("onInitSuccess()", NOT_CACHED, NOT_CACHED), calls.list);
        assertSame(activity, Host.front());
    }
}
