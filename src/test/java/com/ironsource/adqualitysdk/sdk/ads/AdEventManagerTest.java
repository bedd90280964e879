/*
 * Checks that when a config setting names a function AdEventManager cannot find, the debug log
 * names the missing function and the entry's tag. A NetworkConfig is built from JSON, the banner
 * entry gets a setting, handleAdReady runs, and the first Robolectric log line is read.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AdEventManagerTest
{
    @After
    public void quietLog()
    {
        // debugMode is static, so it is switched off after each test to keep logging from carrying
        // over.
        Log2.debugMode = false;
    }

    @Test
    public void aSettingNamingAMissingFunctionIsReportedWithItsNetworkAndEntry() throws Exception
    {
        // The config's keys are hidden (empty), so one object serves as the network's tag, extras and entries.
        EventLogger root = new EventLogger(new HashMap(), null, false);
        NetworkConfig network = new NetworkConfig("{\"\":{\"banner\":{}}}", root);
        ConfigEntry entry = (ConfigEntry) network.getEntries().get("banner");
        // The setting's key "ready" matches the event name later passed to handleAdReady.
        entry.settings.put("ready", new ConfigFlags(new JSONObject().put("", "onReadyMissing")));
        AdLoaderHelper helper = new AdLoaderHelper(RuntimeEnvironment.getApplication(), network, null, null, null);
        AdEventManager manager = new AdEventManager(helper, null, null, new ScopedConfig(entry, null), root);
        // Debug mode is turned on and the log cleared only after setup, so log entry 0 is the
        // message from handleAdReady.
        Log2.debugMode = true;
        ShadowLog.clear();

        AdEventManager.handleAdReady(manager, "ready", false, false, new ArrayList());

        String logged = ShadowLog.getLogs().get(0).msg;
        assertTrue(logged, logged.contains("onReadyMissing"));
        // The tag is the network's logTag joined directly to the entry key "banner", with no
        // separator.
        assertTrue(logged, logged.contains(network.logTag + "banner"));
    }
}
