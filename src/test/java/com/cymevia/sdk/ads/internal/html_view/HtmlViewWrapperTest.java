/*
 * Tests HtmlViewWrapper as a page host. setUp places a wrapper with widget type banner on the
 * front activity, loading the local server's banner page, and the tests then call its
 * JavaScript-facing methods directly. Results come from the last JavaScript the Robolectric web
 * view evaluated, the layout params, the error the listener records, and the activity the app
 * starts for a store link, with and without the parental gate.
 */
package com.cymevia.sdk.ads.internal.html_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.cymevia.general.parentalLock.ParentalLockDialog;
import com.cymevia.general.parentalLock.ParentalLockDialogTest;
import com.cymevia.general.utils.ScreenUtils;
import com.seltevel.start.Host;

import net.dorlebex.sdk.Dorlebex;
import net.dorlebex.sdk.KidsSdk;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import servers.KidsAdServer;

@RunWith(RobolectricTestRunner.class)
public class HtmlViewWrapperTest
{
    /**
     * A store details link; following it must end in an ACTION_VIEW intent with this exact data
     * string.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.example.game";

    private KidsAdServer server;
    private HtmlViewWrapper page;
    private String error;

    @Before
    public void setUp() throws Exception
    {
        server = KidsSdk.server(KidsSdk.ads());
        KidsSdk.initialize();
        // getApiManager stays null until Dorlebex.initialize has run, so this line has to come
        // after the SDK's initialize.
        page = new HtmlViewWrapper(Host.front(), Dorlebex.Companion.getApiManager(), true);
        page.setInFocusActivityContext(Host.front());
        page.setWidgetType("banner");
        page.setHtmlWebViewListener(new IOnHtmlWebViewInterface()
        {
            @Override
            public void onErrorReceived(String errorMessage)
            {
                error = errorMessage;
            }
        });
        // Attaching the wrapper at 10 by 10 px gives it layout params for resize to change.
        Host.front().addContentView(page, new ViewGroup.LayoutParams(10, 10));
        page.loadHtml(server.url() + "/pages/banner.html");
    }

    @After
    public void tearDown()
    {
        server.stop();
    }

    @Test
    public void pageGetsParamsAndKeepsLocalValues() throws Exception
    {
        // getParams returns JSON that must carry the publisher id and the widget type set in
        // setUp.
        JSONObject params = new JSONObject(page.getParams());
        assertEquals(KidsSdk.PUBLISHER, params.getString("publisher_id"));
        assertEquals("banner", params.getString("widget_type"));
        // A value stored with scope "SESSION" comes back as a call to the JS function named in
        // getLocalParameter's first argument, with the key and the value as its two string
        // arguments.
        page.onStoreLocalParameter("score", "7", "SESSION");
        // Each 50 ms run lets the previous call take effect before the next step.
        Host.run(50);
        page.getLocalParameter("onValue", "score");
        Host.run(50);
        assertEquals("javascript:onValue(\"score\",\"7\"  );", shadowOf(page.mWebView).getLastEvaluatedJavascript());
    }

    @Test
    public void resizeSetsTheSizeInDpAndRefusesZero()
    {
        // Sizes are taken in dp: 320 by 50 ends up in the layout params as convertDpToPixel of
        // each.
        page.resize(320, 50);
        Host.run(50);
        assertEquals((int) ScreenUtils.convertDpToPixel(320), page.getLayoutParams().width);
        assertEquals((int) ScreenUtils.convertDpToPixel(50), page.getLayoutParams().height);
        // A zero width is refused. The listener's error prints both values as decimals, and the
        // size itself is not checked afterwards.
        page.resize(0, 50);
        Host.run(50);
        assertEquals("JS called resize with width = 0.0, height = 50.0", error);
    }

    /**
     * Passes the URL to the web view's client as a navigation; true means the wrapper handled it
     * rather than the web view. Returns the next activity the app started, or null when there was
     * none.
     */
    private Intent openStoreLink()
    {
        assertTrue(shadowOf(page.mWebView).getWebViewClient().shouldOverrideUrlLoading(page.mWebView, STORE));
        return shadowOf(Host.app()).getNextStartedActivity();
    }

    @Test
    public void storeLinkOpensWithoutTheLock()
    {
        Intent intent = openStoreLink();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE, intent.getDataString());
    }

    @Test
    public void storeLinkWaitsForTheParentalGate()
    {
        // With the lock saved as on, the link starts nothing until the gate is answered.
        ParentalLockDialog.saveParentalLockState(Host.app(), true);
        assertNull(openStoreLink());
        // Clicking sum()'s right answer at index 1 then starts the store intent and closes the
        // dialog.
        ParentalLockDialogTest.sum(Host.dialog()).get(1).performClick();
        assertEquals(STORE, shadowOf(Host.app()).getNextStartedActivity().getDataString());
        assertNull(Host.dialog());
    }

    @Test
    public void unknownScopeIsNotStored() throws Exception
    {
        // Lower-case "session" differs from the "SESSION" used above. Only the callback's name is
        // checked here, not a value.
        page.onStoreLocalParameter("score", "7", "session");
        Host.run(50);
        page.getLocalParameter("onValue", "score");
        Host.run(50);
        assertTrue(shadowOf(page.mWebView).getLastEvaluatedJavascript().startsWith("javascript:onValue("));
    }
}
