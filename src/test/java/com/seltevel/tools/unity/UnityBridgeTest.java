/*
 * Exercises the non-browser side of UnityBridge under Robolectric: shared values kept in the
 * studio content provider, asynchronous answers, device facts, install-tracker records and install
 * attribution. setUp starts the game and initializes the bridge with the app context and the front
 * activity. It also routes every dispatched event into the events queue as its JSON text. Tests
 * that need a server call url(), which starts a JDK HttpServer whose requests land in the requests
 * queue; tearDown stops it if one was started.
 */
package com.seltevel.tools.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.preference.PreferenceManager;

import com.seltevel.start.Host;
import com.seltevel.tools.providers.SelteVelContentProvider;
import com.seltevel.tools.providers.TutoAdsPrefsManager;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UnityBridgeTest
{
    /**
     * Each entry is one event's JSON text, with a key naming the event and a value.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    private Context context;
    private HttpServer server;

    @Before
    public void setUp()
    {
        Host.startGame();
        context = Host.app();
        UnityBridge.getInstance(context);
        UnityBridge.init(Host.front(), context);
        UnityBridge.setEventDispatcherListener(events::add);
    }

    @After
    public void tearDown()
    {
        if (server != null) server.stop(0);
    }

    private String event() throws InterruptedException
    {
        // The main looper runs for up to 3 s until an event arrives; poll then gives null after 1
        // s instead of blocking, so a missing event fails the assertion.
        Host.runUntil(3000, () -> !events.isEmpty());
        return events.poll(1, TimeUnit.SECONDS);
    }

    private String url() throws Exception
    {
        // Port 0 lets the system pick a free port on the loopback address; the port is read back
        // below to build the url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange ->
        {
            byte[] body = exchange.getRequestBody().readAllBytes();
            // Each request is recorded as method, URI and body separated by spaces, so a GET with
            // no body ends in a trailing space, as the attribution test's expected string shows.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + new String(body, StandardCharsets.UTF_8));
            // A length of -1 sends the 200 status with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/install";
    }

    @Test
    public void sharedValueIsStoredEncodedInTheStudioProviderAndRemoved()
    {
        UnityBridge.setValue("coins", "250");
        assertEquals("250", UnityBridge.getValue("coins", "0"));
        try (Cursor cursor = context.getContentResolver().query(SelteVelContentProvider.CONTENT_URI_SHARED_PREFERENCES,
                null, "pref_key=?", new String[]{"coins"}, null))
        {
            assertTrue(cursor.moveToFirst());
            // The provider row holds something other than the plain 250, so the value is stored
            // encoded, while getValue returns it decoded.
            assertNotEquals("250", cursor.getString(cursor.getColumnIndex("pref_value")));
        }
        UnityBridge.setValue("coins", "300");
        assertEquals("300", UnityBridge.getValue("coins", "0"));
        UnityBridge.removeValue("coins");
        assertEquals("0", UnityBridge.getValue("coins", "0"));
    }

    @Test
    public void asyncValueOperationsAnswerThroughTheEvent() throws Exception
    {
        UnityBridge.setValueAsync("level", "7");
        // The event's value is itself JSON text, so it is parsed a second time to read the
        // operation.
        assertEquals("set", new JSONObject(new JSONObject(event()).getString("value")).getString("operation"));
        UnityBridge.getValueAsync("level", "0");
        JSONObject answer = new JSONObject(event());
        assertEquals("receivedAsyncValue", answer.getString("key"));
        assertEquals("7", new JSONObject(answer.getString("value")).getString("value"));
    }

    @Test
    public void eventsGoToTheGameObjectWithoutAListener() throws Exception
    {
        // With no listener the event is printed as a UnitySendMessage call to the named object;
        // stdout is swapped for a buffer and restored in finally, so a failure cannot leave it
        // redirected.
        UnityBridge.setEventDispatcherListener(null);
        UnityBridge.setEventObjectName("NativeEvents");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try
        {
            UnityBridge.requestDeviceId();
            Host.runUntil(3000, () -> printed.size() > 0);
        }
        finally
        {
            System.setOut(out);
        }
        assertTrue(printed.toString().startsWith("UnitySendMessage(NativeEvents, OnReceiveNativeEvent, {\"key\":\"receivedDeviceAppSetId\""));
    }

    @Test
    public void deviceIdStaysTheSame() throws Exception
    {
        UnityBridge.requestDeviceId();
        String first = new JSONObject(event()).getString("value");
        UnityBridge.requestDeviceId();
        assertEquals(first, new JSONObject(event()).getString("value"));
    }

    @Test
    public void deviceFacts()
    {
        assertEquals(context.getPackageName(), UnityBridge.getInstalledAppsString());
        assertEquals("en-US", UnityBridge.getDeviceLanguage());
        assertTrue(UnityBridge.getCurrentlyUsedMemory() > 0);
        assertTrue(UnityBridge.getTotalAvailableMemory() > 0);
        // These expect an exact package match: the prefix com.unity and the empty string both give
        // false.
        assertTrue(UnityBridge.containsDataInPackage("com.unity3d.player"));
        assertFalse(UnityBridge.containsDataInPackage("com.unity"));
        assertFalse(UnityBridge.containsDataInPackage(""));
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("unity_key", "v").commit();
        assertEquals("v", UnityBridge.getSharedPrefsValue("unity_key"));
        // An unknown key yields the empty string, not null.
        assertEquals("", UnityBridge.getSharedPrefsValue("other"));
    }

    @Test
    public void licenceCheckIsRefused() throws Exception
    {
        UnityBridge.requestGooglePlayDRM("MIIBIjANBg", "salt", 7);
        assertEquals("{\"key\":\"receivedGooglePlayDRM\",\"value\":\"dontAllow\"}", event());
    }

    @Test
    public void installRefererNeedsThePlayStore() throws Exception
    {
        // Without com.android.vending installed no event arrives within 200 ms; once the shadow
        // package manager holds that package, the answer carries a referrer containing
        // utm_source=.
        UnityBridge.requestInstallReferer();
        Host.run(200);
        assertTrue(events.isEmpty());
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(context.getPackageManager()).installPackage(store);
        UnityBridge.requestInstallReferer();
        JSONObject answer = new JSONObject(event());
        assertEquals("receivedInstallReferer", answer.getString("key"));
        assertTrue(answer.getString("value").contains("utm_source="));
    }

    @Test
    public void installTrackerRecordsAreFoundByTargetAndRemoved() throws Exception
    {
        String record = "{\"timestamp\":%d,\"keyword\":\"promo\",\"source\":\"com.seltevel.app.%s\",\"target\":\"com.seltevel.app.%s\",\"referrer\":\"r\"}";
        UnityBridge.saveInstallTrackerData(String.format(record, 1000, "a", "x"));
        UnityBridge.saveInstallTrackerData(String.format(record, 5000, "b", "x"));
        UnityBridge.saveInstallTrackerData(String.format(record, 9000, "b", "y"));
        // A record with only a timestamp is saved too but is not found by target, so the count for
        // x stays 2.
        UnityBridge.saveInstallTrackerData("{\"timestamp\":1}");
        assertEquals(2, new JSONArray(UnityBridge.getInstallTrackerByTarget("com.seltevel.app.x")).length());
        // Target lookup is not by prefix: com.seltevel.app matches none of the saved targets.
        assertEquals(0, new JSONArray(UnityBridge.getInstallTrackerByTarget("com.seltevel.app")).length());
        // Records older than 2000 are dropped: the x record at 1000 goes and the one at 5000
        // remains.
        UnityBridge.removeInstallTrackerOlderThan(2000);
        assertEquals(5000, new JSONArray(UnityBridge.getInstallTrackerByTarget("com.seltevel.app.x")).getJSONObject(0).getLong("timestamp"));
        // Removal by source takes a part of it: app.b removes the x record whose source ends in
        // app.b, leaving an empty JSON array; removal by target below works the same way.
        UnityBridge.removeInstallTrackerBySource("app.b");
        assertEquals("[]", UnityBridge.getInstallTrackerByTarget("com.seltevel.app.x"));
        UnityBridge.saveInstallTrackerData(String.format(record, 1000, "a", "z"));
        UnityBridge.removeInstallTrackerByTarget("app.z");
        assertEquals("[]", UnityBridge.getInstallTrackerByTarget("com.seltevel.app.z"));
    }

    @Test
    public void subscriptionClickIsRecorded()
    {
        UnityBridge.trackSubscriptionClick("com.seltevel.app.sub", "com.seltevel.app.a;com.seltevel.app.b");
        try (Cursor cursor = context.getContentResolver().query(SelteVelContentProvider.CONTENT_URI_SUBSCRIPTION_CLICKS,
                null, null, null, null))
        {
            assertTrue(cursor.moveToFirst());
            assertEquals("com.seltevel.app.sub", cursor.getString(cursor.getColumnIndex("bundle_id")));
        }
    }

    @Test
    public void installIsAttributedOnceToTheClickThatOtherAppsRecorded() throws Exception
    {
        String url = url();
        String pkg = context.getPackageName();
        TutoAdsPrefsManager.setAdClick(context, pkg, "campaign 1", 107);
        // The expected request below shows the query following the ? directly; no request is sent
        // until both the production app id and the platform name are known.
        UnityBridge.trackSubscriptionInstall(url + "?");
        Host.run(1500);
        assertTrue("waits for the production id and platform", requests.isEmpty());
        UnityBridge.setPlatformName("android");
        UnityBridge.setProductionAppId("107");
        Host.runUntil(3000, () -> !requests.isEmpty());
        // The space in the click's referrer, campaign 1, is sent form-encoded as campaign+1.
        assertEquals("GET /install?id=" + pkg + "&production_app_id=107&platform=android&app_version=1.2.107&ref=campaign+1 ",
                requests.poll(1, TimeUnit.SECONDS));
        UnityBridge.trackSubscriptionInstall(url);
        Host.run(300);
        // A second install report finds the click already used and sends nothing.
        assertTrue("the click was used up", requests.isEmpty());

        // A pulse click stores a JSON record and an endpoint; the install is then reported as a
        // POST that wraps that record in a records array.
        TutoAdsPrefsManager.setAdClickTutoPulse(context, pkg, "{\"event\":\"ad_install\"}", url, 107);
        Host.run(1100);
        UnityBridge.trackSubscriptionInstall(url);
        Host.runUntil(3000, () -> !requests.isEmpty());
        assertEquals("POST /install { \"records\": [{ \"value\": {\"event\":\"ad_install\"}} ]}", requests.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void installIsNotAttributedToAClickOlderThan72Hours() throws Exception
    {
        String url = url();
        TutoAdsPrefsManager.setAdClick(context, context.getPackageName(), "old", 107);
        android.content.ContentValues old = new android.content.ContentValues();
        // The click's timestamp, in seconds, is set exactly 72 hours back (now minus 259200), and
        // the test expects no request for it.
        old.put("timestamp", System.currentTimeMillis() / 1000 - 72 * 3600);
        context.getContentResolver().update(SelteVelContentProvider.CONTENT_URI_TUTO_ADS_CLICKS, old, null, null);
        UnityBridge.setPlatformName("android");
        UnityBridge.setProductionAppId("107");
        UnityBridge.trackSubscriptionInstall(url);
        Host.run(500);
        assertNull(requests.poll());
    }
}
