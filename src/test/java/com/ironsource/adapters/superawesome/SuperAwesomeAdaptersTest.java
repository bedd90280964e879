/*
 * Runs the SuperAwesome interstitial and rewarded adapters under Robolectric against the local
 * SAAdServer and checks the exact order of listener callbacks. Each test loads, idles the main
 * looper with pass, then shows, because callbacks posted to the main thread are only seen after
 * the looper runs. Placements 30471 and 30479 are served for every test, 30472 only in the reload
 * test, and 40000 is never served so it gives no fill. Bad server data is reported as error 1002
 * for both adapters alike.
 */
package com.ironsource.adapters.superawesome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ironsource.adapters.Calls;
import com.ironsource.adapters.superawesome.interstitial.SuperAwesomeInterstitialAdapter;
import com.ironsource.adapters.superawesome.rewarded.SuperAwesomeRewardedAdapter;
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.model.NetworkSettings;
import com.seltevel.start.Host;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import tv.superawesome.sdk.publisher.SAAdServer;

@RunWith(RobolectricTestRunner.class)
public class SuperAwesomeAdaptersTest
{
    /**
     * One recorder backs every listener in a test, so calls.list holds the callbacks of all
     * adapters and listener instances in the order they fired; the assertions depend on that
     * interleaving.
     */
    private final Calls calls = new Calls();
    private Activity activity;

    @Before
    public void setUp()
    {
        // The activity returned here is the one passed to showAd in every test.
        activity = Host.startGame();
        SAAdServer.serve(30471);
        SAAdServer.serve(30479);
    }

    /**
     * Builds server data holding all three ids and a config map holding only placementId; for
     * example adData("30471", "1", "11") gives
     * {"placementId":"30471","lineItemId":"1","creativeId":"11"}. A null id makes JSONObject.put
     * drop that key, which is how the failure test leaves an id out.
     */
    private static AdData adData(String placementId, String lineItemId, String creativeId) throws Exception
    {
        JSONObject server = new JSONObject().put("placementId", placementId).put("lineItemId", lineItemId).put("creativeId", creativeId);
        return new AdData(server.toString(), Collections.singletonMap("placementId", placementId));
    }

    /**
     * Moves the main looper clock forward by ms and runs every task that falls due; pass(0) runs
     * only tasks already due.
     */
    private static void pass(long ms)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void interstitialLoadsShowsAndCloses() throws Exception
    {
        // Only this test calls init, so only here does the recorded list start with
        // onInitSuccess(); the other tests load without init.
        new SuperAwesomeAdapter().init(new AdData(null, null), Host.app(), calls.listener(NetworkInitializationListener.class));
        SuperAwesomeInterstitialAdapter ad = new SuperAwesomeInterstitialAdapter(new NetworkSettings());
        AdData data = adData("30471", "1", "11");
        InterstitialAdListener listener = calls.listener(InterstitialAdListener.class);
        ad.loadAd(data, Host.app(), listener);
        // Lets the posted load result arrive before availability is checked.
        pass(0);
        assertTrue(ad.isAdAvailable(data));
        ad.showAd(data, activity, listener);
        pass(0);
        assertEquals(Arrays.asList("onInitSuccess()", "onAdLoadSuccess()", "onAdOpened()"), calls.list);
        // The interstitial closes 3000 ms after it opens, and a shown ad is no longer available
        // afterwards.
        pass(3000);
        assertEquals("onAdClosed()", calls.last());
        assertFalse(ad.isAdAvailable(data));
    }

    @Test
    public void rewardedRewardsWhenTheVideoEnds() throws Exception
    {
        SuperAwesomeRewardedAdapter ad = new SuperAwesomeRewardedAdapter(new NetworkSettings());
        AdData data = adData("30479", "2", "21");
        RewardedVideoAdListener listener = calls.listener(RewardedVideoAdListener.class);
        ad.loadAd(data, Host.app(), listener);
        pass(0);
        ad.showAd(data, activity, listener);
        // At 4900 ms the video has opened but not ended; the next 100 ms reach 5000 ms, where
        // reward and close arrive together, reward first.
        pass(4900);
        assertEquals(Arrays.asList("onAdLoadSuccess()", "onAdOpened()"), calls.list);
        pass(100);
        assertEquals(Arrays.asList("onAdLoadSuccess()", "onAdOpened()", "onAdRewarded()", "onAdClosed()"), calls.list);
    }

    @Test
    public void serverDataWithoutAnIdFails1002() throws Exception
    {
        // Five bad inputs: no server data, an empty string, no placementId key, no lineItemId key,
        // and a creativeId of "x" that is not a number.
        AdData[] missing = {new AdData(null, null), new AdData("", null), adData(null, "1", "11"), adData("30471", null, "11"), adData("30471", "1", "x")};
        SuperAwesomeInterstitialAdapter interstitial = new SuperAwesomeInterstitialAdapter(new NetworkSettings());
        SuperAwesomeRewardedAdapter rewarded = new SuperAwesomeRewardedAdapter(new NetworkSettings());
        for (AdData data : missing)
        {
            interstitial.loadAd(data, Host.app(), calls.listener(InterstitialAdListener.class));
            rewarded.loadAd(data, Host.app(), calls.listener(RewardedVideoAdListener.class));
        }
        pass(0);
        // Five inputs times two adapters gives 10 failures, one per load.
        assertEquals(10, calls.list.size());
        for (String call : calls.list) assertTrue(call, call.startsWith("onAdLoadFailed(ADAPTER_ERROR_TYPE_INTERNAL, 1002, Missing params - "));
        // The last call is the rewarded load of the "x" input, so a creativeId that is not numeric
        // is reported as missing.
        assertEquals("onAdLoadFailed(ADAPTER_ERROR_TYPE_INTERNAL, 1002, Missing params - creativeId)", calls.last());
    }

    @Test
    public void unservedPlacementIsNoFillAndCannotShow() throws Exception
    {
        AdData data = adData("40000", "1", "11");
        SuperAwesomeInterstitialAdapter interstitial = new SuperAwesomeInterstitialAdapter(new NetworkSettings());
        SuperAwesomeRewardedAdapter rewarded = new SuperAwesomeRewardedAdapter(new NetworkSettings());
        interstitial.loadAd(data, Host.app(), calls.listener(InterstitialAdListener.class));
        pass(0);
        rewarded.loadAd(data, Host.app(), calls.listener(RewardedVideoAdListener.class));
        pass(0);
        interstitial.showAd(data, activity, calls.listener(InterstitialAdListener.class));
        rewarded.showAd(data, activity, calls.listener(RewardedVideoAdListener.class));
        // Interstitial no fill uses code 1158 and rewarded uses 1058. No looper run comes before
        // this assertion, so show failures after a failed load are reported at once.
        assertEquals(Arrays.asList("onAdLoadFailed(ADAPTER_ERROR_TYPE_NO_FILL, 1158, No Fill)", "onAdLoadFailed(ADAPTER_ERROR_TYPE_NO_FILL, 1058, No Fill)",
                "onAdShowFailed(1001, Ad not available)", "onAdShowFailed(1001, Ad not available)"), calls.list);
    }

    @Test
    public void loadOfALoadedPlacementSucceedsAgain() throws Exception
    {
        SAAdServer.serve(30472);
        SuperAwesomeInterstitialAdapter ad = new SuperAwesomeInterstitialAdapter(new NetworkSettings());
        AdData data = adData("30472", "1", "11");
        ad.loadAd(data, Host.app(), calls.listener(InterstitialAdListener.class));
        pass(0);
        ad.loadAd(data, Host.app(), calls.listener(InterstitialAdListener.class));
        pass(0);
        // Loading an already loaded placement reports success again rather than failing, and the
        // ad stays available.
        assertEquals(Arrays.asList("onAdLoadSuccess()", "onAdLoadSuccess()"), calls.list);
        assertTrue(ad.isAdAvailable(data));
    }
}
