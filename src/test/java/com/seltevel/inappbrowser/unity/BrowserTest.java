/*
 * Tests the in-app browser opened through UnityBridge under Robolectric. A PageServer serves a
 * page from a temporary folder, and every delegate callback is recorded as a string in Events. The
 * tests check the browser activity, its header and close button layout, HTML loading, JS and cache
 * requests, how page errors are reported, and how links for other apps are handed off. Before each
 * test the game starts, the static browser flag is reset and the delegate is set; after it the
 * server is stopped.
 */
package com.seltevel.inappbrowser.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.seltevel.inappbrowser.R;
import com.seltevel.inappbrowser.TutoWebViewActivity;
import com.seltevel.inappbrowser.data.DisplayOptions;
import com.seltevel.start.Host;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import servers.PageServer;

/**
 * Native graphics let Bitmap.compress write a real PNG and the browser decode it back, so the
 * close button image keeps its 12 pixel width.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Collects delegate callbacks as strings such as "started <url>", "finished <url>" and
     * "closed", in the order they fire.
     */
    private final Events events = new Events();
    private PageServer pages;
    private String page;

    @Before
    public void setUp() throws Exception
    {
        Files.writeString(folder.newFile("page.html").toPath(), "<p>Brush gently.</p>");
        pages = new PageServer(folder.getRoot().getPath(), 0);
        // Addresses come from the server, so the tests never hard-code a host or port.
        page = pages.url("page.html");
        // The flag is static and would otherwise carry an open browser over from an earlier test.
        TutoWebViewActivity.is_browser_displayed = false;
        Host.startGame();
        UnityBridge.setDelegate(events);
    }

    @After
    public void tearDown()
    {
        pages.stop();
    }

    /**
     * Opens a URL, gives the browser 300 ms to start and load, and returns the front activity,
     * which is still the game when the link goes to another app.
     */
    private Activity open(String url, DisplayOptions options)
    {
        UnityBridge.openURL(url, options);
        Host.run(300);
        return Host.front();
    }

    @Test
    public void openURLShowsThePageAndItsCloseButtonClosesIt()
    {
        DisplayOptions options = DisplayOptions.getDefault();
        options.fullscreen_close_button_enabled = true;
        Activity browser = open(page, options);

        assertTrue(browser instanceof TutoWebViewActivity);
        assertEquals(View.VISIBLE, Host.find("BrowserHeader").getVisibility());
        // A page that loads normally gives exactly one started and one finished event for its URL.
        assertEquals(Arrays.asList("started " + page, "finished " + page), events.list);
        assertTrue(UnityBridge.isInAppBrowserOpened());

        Host.find("BrowserCloseButton").performClick();
        Host.run(500);
        assertTrue(browser.isDestroyed());
        assertFalse(UnityBridge.isInAppBrowserOpened());
        // Clicking close destroys the activity and reports "closed" exactly once.
        assertEquals(1, Collections.frequency(events.list, "closed"));
    }

    @Test
    public void loadHTMLShowsTheHtml()
    {
        UnityBridge.loadHTML("<p>Thanks!</p>", DisplayOptions.getDefault());
        Host.run(300);

        // The HTML is loaded as encoded data, so Uri.decode is needed to compare it with the
        // source.
        assertEquals("<p>Thanks!</p>", Uri.decode(shadowOf((WebView) Host.find("BrowserWebView")).getLastLoadData().data));
        assertTrue(UnityBridge.isInAppBrowserOpened());

        String styled = "<p style=\"color:#ff0000\">100% fun</p>";
        // The second HTML, with # and % in it, goes into the same open WebView and must survive
        // the encoding unchanged.
        UnityBridge.loadHTML(styled, DisplayOptions.getDefault());
        Host.run(300);
        assertEquals(styled, Uri.decode(shadowOf((WebView) Host.find("BrowserWebView")).getLastLoadData().data));
    }

    @Test
    public void bridgeRequestsReachTheOpenBrowser()
    {
        Activity browser = open(page, DisplayOptions.getDefault());
        WebView web = (WebView) Host.find("BrowserWebView");

        // The script's sendToUnity('hi') comes back as "js hi"; the wait covers both the "js hi"
        // and "js null" events.
        UnityBridge.executeJS("window.jsinterface.sendToUnity('hi')");
        UnityBridge.clearCache();
        assertTrue(Host.runUntil(3000, () -> events.list.containsAll(Arrays.asList("js hi", "js null"))));
        // The JS and cache requests go to the open browser without replacing it or closing it.
        assertSame(browser, Host.front());
        assertTrue(shadowOf(web).wasClearCacheCalled());

        UnityBridge.closeBrowser();
        Host.run(200);
        assertTrue(browser.isDestroyed());
        // closeBrowser destroys the activity, and "closed" is the last event reported.
        assertEquals("closed", events.list.get(events.list.size() - 1));
    }

    @Test
    public void bridgeRequestsNeedAnOpenBrowserAndContent()
    {
        // An empty URL or null HTML opens nothing, and close, JS and cache requests made with no
        // browser open report no events.
        UnityBridge.openURL("", DisplayOptions.getDefault());
        UnityBridge.loadHTML(null, DisplayOptions.getDefault());
        UnityBridge.closeBrowser();
        UnityBridge.executeJS("window.jsinterface.sendToUnity('hi')");
        UnityBridge.clearCache();
        Host.run(200);

        assertTrue(Host.front() instanceof UnityPlayerActivity);
        assertTrue(events.list.isEmpty());
    }

    @Test
    public void displayOptionsAndCloseButtonImageShapeTheBrowser()
    {
        DisplayOptions options = DisplayOptions.getDefault();
        options.fullscreen_header_enabled = false;
        options.fullscreen_close_button_enabled = true;
        // The assertions below show that anchor 3 aligns the button to the web view's bottom and
        // right, with offset_x as the right margin, offset_y as the bottom margin and the given
        // width.
        options.subview_close_button_anchor = 3;
        options.subview_close_button_offset_x = 10;
        options.subview_close_button_offset_y = 20;
        options.subview_close_button_width = 30;
        options.subview_close_button_height = 30;
        open(page, options);
        ImageButton close = (ImageButton) Host.find("BrowserCloseButton");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) close.getLayoutParams();

        // With the header disabled the header view is GONE.
        assertEquals(View.GONE, Host.find("BrowserHeader").getVisibility());
        assertEquals(R.id.BrowserWebView, params.getRules()[RelativeLayout.ALIGN_BOTTOM]);
        assertEquals(R.id.BrowserWebView, params.getRules()[RelativeLayout.ALIGN_RIGHT]);
        assertEquals(0, params.getRules()[RelativeLayout.ALIGN_TOP]);
        assertEquals(Arrays.asList(10, 20, 30), Arrays.asList(params.rightMargin, params.bottomMargin, params.width));
        // Under these options the page is sent a script that contains "disabled = true".
        assertTrue(shadowOf((WebView) Host.find("BrowserWebView")).getLastEvaluatedJavascript().contains("disabled = true"));

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The PNG bytes of a 12 by 12 bitmap replace the image on the button that is already
        // shown.
        UnityBridge.setCloseButtonImage(png.toByteArray());
        assertEquals(12, ((BitmapDrawable) close.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void errorPagesReportTheirErrorAndNotFinished() throws Exception
    {
        String missing = pages.url("missing.html");
        open(missing, DisplayOptions.getDefault());
        // A 404 is reported as an http event between started and finished, so an HTTP error still
        // finishes.
        assertEquals(Arrays.asList("started " + missing, "http " + missing + " 404", "finished " + missing), events.list);

        // The second server is stopped before the page is opened, so the connection fails and only
        // started and error are reported, with no finished.
        PageServer gone = new PageServer(folder.getRoot().getPath(), 0);
        String refused = gone.url("page.html");
        gone.stop();
        events.list.clear();
        open(refused, DisplayOptions.getDefault());
        assertEquals(Arrays.asList("started " + refused, "error " + refused), events.list);

        events.list.clear();
        // After the errors a normal page reports cleanly again, so the error state does not carry
        // over.
        open(page, DisplayOptions.getDefault());
        assertEquals(Arrays.asList("started " + page, "finished " + page), events.list);
    }

    @Test
    public void linksForOtherAppsGoToThem() throws Exception
    {
        // Registers an outside activity that takes BROWSABLE VIEW intents for the recipes scheme.
        ComponentName recipes = new ComponentName("com.example.recipes", "com.example.recipes.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("recipes");
        shadowOf(Host.app().getPackageManager()).addActivityIfNotPresent(recipes);
        shadowOf(Host.app().getPackageManager()).addIntentFilterForActivity(recipes, filter);

        // A recipes link is not shown in the browser; it goes out as an intent and the game stays
        // in front.
        open("recipes://cake", DisplayOptions.getDefault());
        assertEquals("recipes://cake", Host.outside().get(0).getDataString());
        assertTrue(Host.front() instanceof UnityPlayerActivity);

        open("intent://cake#Intent;scheme=recipes;package=com.example.recipes;end", DisplayOptions.getDefault());
        assertEquals("com.example.recipes", Host.outside().get(1).getPackage());
        assertTrue(Host.outside().get(1).hasCategory(Intent.CATEGORY_BROWSABLE));

        DisplayOptions options = DisplayOptions.getDefault();
        open(page, options);
        WebView web = (WebView) Host.find("BrowserWebView");
        // With navigation off, a custom-scheme link inside the page is blocked but not sent out;
        // the count is still 2 below even though both this call and the one further down run
        // before the looper.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "recipes://cake"));
        options.navigation_enabled = true;
        UnityBridge.setDisplayOptions(options);
        // Once setDisplayOptions turns navigation on for the open browser, an https link is left
        // for the WebView to load.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://tips.example/"));
        assertEquals(2, Host.outside().size());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "recipes://cake"));
        Host.run(100);
        // With navigation on, the custom link is handed to the other app after a run, so the
        // outside count grows only from 2 to 3.
        assertEquals(3, Host.outside().size());
    }
}
