/*
 * Tests Unity bridge calls made after an init with user id player-1: changing the user id and
 * consent updates device state, revenue and segment jobs leave no revenue reporter, game integers
 * map to enum values, view tracking reports attach and then removal, and ad events reach whatever
 * listener the config holds at that moment. Before each test the singletons are cleared, init
 * runs, and 200 ms pass.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;
import com.ironsource.adqualitysdk.sdk.unity.internal.UnityAdQualityBridge;
import com.seltevel.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class AdQualityJobsTest
{
    @Before
    public void initializedSdk()
    {
        AppState.instance = null;
        SdkConfig.InstanceHolder = null;
        ActivityTracker2.instance = null;
        Host.startGame();
        UnityAdQualityBridge.initialize2("appKey", "player-1", true, false, ISAdQualityLogLevel.INFO, "unity", false,
                (ISAdQualityDeviceIdType) null, false);
        // Lets init's posted work run before each test starts.
        Host.run(200);
    }

    /**
     * Reads the current device state on every call, so assertions see the latest change.
     */
    private DeviceState device()
    {
        return AppState.getDeviceState(AppState.getInstance());
    }

    @Test
    public void changeUserIdKeepsTheNewId()
    {
        UnityAdQualityBridge.changeUserId2("player-2");
        // No run comes between the call and the check, so the new id is stored at once.
        assertEquals("player-2", device().getUserId());
    }

    @Test
    public void userConsentSetsTracking()
    {
        UnityAdQualityBridge.setUserConsent2(true);
        // trackingEnabled follows the consent value both ways, true and then false.
        assertTrue(device().trackingEnabled);
        UnityAdQualityBridge.setUserConsent2(false);
        assertFalse(device().trackingEnabled);
    }

    @Test
    public void jobsAfterAStoppedInitStayInTheSdk()
    {
        UnityAdQualityBridge.sendCustomMediationRevenue2(3, 1, "main_menu", 0.02);
        UnityAdQualityBridge.setSegmentFromJson("{}");
        // The bridge matches segment keys against hidden names; its decoder fails inside the bridge.
        UnityAdQualityBridge.setSegmentFromJson("{\"age\":7}");
        Host.run(200);
        // After 200 ms none of the revenue or segment jobs has created a revenue reporter.
        assertNull(AppState.getInstance().revenueReporter);
    }

    @Test
    public void mediationNetworksFollowTheGamesNumbers()
    {
        assertEquals(ISAdQualityMediationNetwork.ADMOB, ISAdQualityMediationNetwork.fromInt(0));
        assertEquals(ISAdQualityMediationNetwork.LEVEL_PLAY, ISAdQualityMediationNetwork.fromInt(3));
        // An integer without a matching network, such as 42, maps to OTHER instead of failing.
        assertEquals(ISAdQualityMediationNetwork.OTHER, ISAdQualityMediationNetwork.fromInt(42));
        // Ad type 1 maps to UNKNOWN.
        assertEquals(ISAdQualityAdType.UNKNOWN, ISAdQualityAdType.fromInt(1));
    }

    @Test
    public void aTrackedViewThatIsGoneIsReportedRemovedAndNotAttachedAgain()
    {
        List<String> seen = new CopyOnWriteArrayList<>();
        AdListenerRegistry registry = new AdListenerRegistry();
        registry.listeners.add(new Listener2()
        {
            @Override
            public void onViewAttached(View view)
            {
                seen.add("attached");
            }

            @Override
            public void onViewRemoved(View view)
            {
                seen.add("removed");
            }
        });
        View view = new View(Host.app());
        // The first run, with the view in its list, reports attached; the second run has an empty
        // list, so the view counts as gone and is reported removed.
        new ViewTrackingTask(registry.callbackTask, new ArrayList<>(List.of(view))).run();
        new ViewTrackingTask(registry.callbackTask, new ArrayList<>()).run();
        // Listener calls go through registry.callbackTask and are only seen after this run;
        // exactly two events show that the view was not attached again.
        Host.run(200);
        assertEquals(List.of("attached", "removed"), seen);
    }

    @Test
    public void adEventsReachTheConfiguredAdListener()
    {
        List<String> events = new ArrayList<>();
        ISAdQualityConfig config = AppState.getInstance().config;
        AdQualityListenerDelegate delegate = new AdQualityListenerDelegate(AppState.getInstance());
        // This event fires before any listener is set, and the final list shows it is dropped, not
        // replayed later.
        delegate.adDisplayed("network", ISAdQualityAdType.UNKNOWN);
        config.adListener = new ISAdQualityAdListener()
        {
            @Override
            public void adDisplayed(String adNetwork, ISAdQualityAdType adType)
            {
                events.add("displayed " + adNetwork);
            }

            @Override
            public void adClosed(String adNetwork, ISAdQualityAdType adType)
            {
                events.add("closed " + adNetwork);
            }
        };
        // The delegate reads config.adListener when each event fires, so a listener set after the
        // delegate was created still receives events.
        delegate.adDisplayed("network", ISAdQualityAdType.UNKNOWN);
        delegate.adClosed("network", ISAdQualityAdType.UNKNOWN);
        assertEquals(List.of("displayed network", "closed network"), events);
    }
}
