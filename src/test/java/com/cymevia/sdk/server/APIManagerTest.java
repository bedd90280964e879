/*
 * Tests APIManager requests against a local KidsAdServer whose folder holds one interstitial item
 * with id 7. A waterfall for interstitial returns that item with code 200, and one for rewarded
 * returns 204 with no content. Further tests check that forcing GDPR on the server drops the ifa
 * key from the request parameters after a new initialize, and that a direct GET with multi-env off
 * is answered with code 461.
 */
package com.cymevia.sdk.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cymevia.general.structure.ContentData;
import com.cymevia.general.utils.ConstantDef;
import com.cymevia.sdk.consent.ConsentUtil;
import com.seltevel.start.Host;

import net.dorlebex.sdk.Dorlebex;
import net.dorlebex.sdk.KidsSdk;
import net.dorlebex.server.DorlebexAPIConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import servers.KidsAdServer;

@RunWith(RobolectricTestRunner.class)
public class APIManagerTest
{
    private KidsAdServer server;
    private ResultData<?> result;
    /**
     * Stays -1 until onFailed runs; together with a null result, that means no answer has come
     * yet.
     */
    private int failure = -1;

    @Before
    public void setUp() throws Exception
    {
        server = KidsSdk.server(KidsSdk.ads("interstitial/a.json", "{\"id\":\"7\",\"type\":6,\"title\":\"Ad\",\"ext\":{\"html_type\":1}}"));
    }

    @After
    public void tearDown()
    {
        server.stop();
    }

    private void loadWaterfall(String widgetType)
    {
        // The widget type picks which part of the folder is asked for: interstitial has the item,
        // rewarded has none.
        Dorlebex.Companion.getApiManager().loadWaterfall(KidsAdServer.STYLE_ID, widgetType, "0", new APIResultCallback<ContentData>()
        {
            @Override
            public void onServerResult(ResultData<?> resultData)
            {
                result = resultData;
            }

            @Override
            public void onFailed(int errorCode)
            {
                failure = errorCode;
            }
        });
        // Waits for whichever callback comes first, up to the 10000 bound.
        assertTrue(Host.runUntil(10000, () -> result != null || failure != -1));
    }

    @Test
    public void signedWaterfallRequestGetsTheFoldersAds()
    {
        KidsSdk.initialize();
        loadWaterfall("interstitial");
        // For a 200 reply, the data cast to ContentData holds the folder's single item.
        ContentData content = (ContentData) result.getData();
        assertEquals(200, result.getResponseCode());
        assertEquals(1, content.getContentDataItems().size());
        assertEquals("7", content.getContentDataItems().get(0).getId());
    }

    @Test
    public void noAdsIsNoContent()
    {
        KidsSdk.initialize();
        loadWaterfall("rewarded");
        // An empty type arrives through onServerResult as 204 with isHasContentToShow false, not
        // through onFailed.
        assertEquals(204, result.getResponseCode());
        assertFalse(((ContentData) result.getData()).isHasContentToShow());
    }

    @Test
    public void forcedGdprStopsTheAdvertisingId()
    {
        KidsSdk.initialize();
        // Before GDPR is forced, the waterfall parameters include the ifa key.
        assertTrue(new DorlebexAPIConfiguration().getWaterfallParameters(Host.app()).containsKey("ifa"));
        server.forceGdpr = 1;
        // Dorlebex.initialize is called directly with a null listener, which its `listener?.`
        // calls allow, and the test then waits until ConsentUtil reports that GDPR applies.
        Dorlebex.Companion.initialize(Host.front(), KidsSdk.PUBLISHER, KidsSdk.TOKEN, null);
        assertTrue(Host.runUntil(10000, () -> ConsentUtil.gdprApplies(Host.app())));
        // Once GDPR applies, both the waterfall and the basic parameter sets must leave out ifa.
        assertFalse(new DorlebexAPIConfiguration().getWaterfallParameters(Host.app()).containsKey("ifa"));
        assertFalse(new DorlebexAPIConfiguration().getBasicParameters(Host.app()).containsKey("ifa"));
    }

    @Test
    public void cleartextIsRefusedOutsideMultiEnv()
    {
        ConstantDef.setMultiEnv(false);
        // With multi-env off, the client still returns a ResponseData, coded 461, rather than
        // null.
        ResponseData response = HttpClient.Companion.getInstance().makeGetConnection(server.url() + "/api/initSDK", null, true);
        assertNotNull(response);
        assertEquals(461, response.getResponseCode());
    }
}
