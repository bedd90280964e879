/*
 * Tests how the ad quality SDK starts through the Unity bridge: the bridge's listener gets exactly
 * one result, the user id lands in device state, a second init leaves the first one in place, and
 * InitErrorNotifier delivers only its first error. Singletons are cleared before each test so each
 * one starts from an SDK that has not been initialized. Results are polled with Host.runUntil and
 * then counted.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.unity.UnityISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.unity.internal.UnityAdQualityBridge;
import com.seltevel.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class AdQualityInitTest
{
    /**
     * Callbacks append here while the polling lambda reads the list, and a copy-on-write list
     * keeps each read consistent.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();

    @Before
    public void freshSdk()
    {
        // These singletons are static and would otherwise carry an earlier test's init into this
        // one, where it would count as a repeat.
        AppState.instance = null;
        SdkConfig.InstanceHolder = null;
        ActivityTracker2.instance = null;
        Host.startGame();
    }

    private UnityISAdQualityInitListener unityListener()
    {
        return new UnityISAdQualityInitListener()
        {
            @Override
            public void adQualitySdkInitSuccess()
            {
                calls.add("success");
            }

            @Override
            public void adQualitySdkInitFailed(int error, String message)
            {
                calls.add("failed " + error + " " + message);
            }
        };
    }

    private void initialize(String userId)
    {
        // Fixes every init setting except the user id, so the tests differ only in the id they
        // pass.
        UnityAdQualityBridge.initialize2("appKey", userId, true, false, ISAdQualityLogLevel.INFO, "unity", false,
                (ISAdQualityDeviceIdType) null, true);
    }

    @Test
    public void initFromTheGameReachesItsListener()
    {
        UnityAdQualityBridge.setInitListener(unityListener());
        initialize("player-1");
        // Waits up to 3000 ms for the first result.
        assertTrue(Host.runUntil(3000, () -> !calls.isEmpty()));
        // The SDK's store opens a database whose name is hidden, so the SDK's init stops there.
        assertEquals(1, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("failed " + ISAdQualityInitError.EXCEPTION_ON_INIT.getValue() + " "));
        // The user id is stored even though init reported a failure.
        assertEquals("player-1", AppState.getDeviceState(AppState.getInstance()).getUserId());
        // Once the result is delivered the init notifier's listener list is empty, so those
        // listeners are not called a second time.
        assertTrue(AppState.getInstance().initNotifier.listeners.isEmpty());
    }

    @Test
    public void aSecondInitIsIgnored()
    {
        UnityAdQualityBridge.setInitListener(unityListener());
        initialize("player-1");
        assertTrue(Host.runUntil(3000, () -> !calls.isEmpty()));
        initialize("player-2");
        // Gives a second result 300 ms to appear; the count stays at 1 and the id stays player-1.
        Host.run(300);
        assertEquals(1, calls.size());
        assertEquals("player-1", AppState.getDeviceState(AppState.getInstance()).getUserId());
    }

    @Test
    public void anInitErrorReachesEachListenerOnce()
    {
        AppState state = AppState.getInstance();
        // The notifier is built directly, so only the listener added below is registered on it.
        InitErrorNotifier notifier = new InitErrorNotifier(new DataHolder(state));
        notifier.listeners.add(new ISAdQualityInitListener()
        {
            @Override
            public void adQualitySdkInitSuccess()
            {
                calls.add("success");
            }

            @Override
            public void adQualitySdkInitFailed(ISAdQualityInitError error, String message)
            {
                calls.add(error.name() + " " + message);
            }
        });
        notifier.notifyInitError(notifier.listeners, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, "late");
        // A second error on the same notifier must not reach the listener.
        notifier.notifyInitError(notifier.listeners, ISAdQualityInitError.NO_NETWORK_CONNECTION, "offline");
        assertTrue(Host.runUntil(3000, () -> !calls.isEmpty()));
        // The extra 200 ms lets a late second delivery show up before the list is checked to hold
        // only the first error.
        Host.run(200);
        assertEquals(List.of("CONFIG_LOAD_TIMEOUT late"), calls);
    }
}
