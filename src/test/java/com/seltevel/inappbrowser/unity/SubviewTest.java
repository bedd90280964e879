/*
 * Drives the browser subview calls of UnityBridge under Robolectric and checks their effects on
 * the view tree and on the lines that Events records. Before each test a page is written to a
 * temporary folder and served by a PageServer, and the game's activity and the Events delegate are
 * handed to the bridge. Each test creates and loads a subview through subview(), then calls show,
 * hide, resize or destroy. It lets Host.run advance the main looper and the loads before it finds
 * the WebView by name and inspects it.
 */
package com.seltevel.inappbrowser.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.seltevel.inappbrowser.data.DisplayOptions;
import com.seltevel.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.util.Arrays;

import servers.PageServer;

@RunWith(RobolectricTestRunner.class)
public class SubviewTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Events events = new Events();
    private PageServer pages;
    private String panel;

    @Before
    public void setUp() throws Exception
    {
        // The page's script sends ready on load, which is why each successful load records an
        // OnSubviewJSCallback ready line between the started and finished lines.
        Files.writeString(folder.newFile("panel.html").toPath(),
                "<p>Gift</p><script>window.jsinterface.sendToUnity(\"ready\");</script>");
        pages = new PageServer(folder.getRoot().getPath(), 0);
        panel = pages.url("panel.html");
        UnityBridge.setActivity(Host.startGame());
        UnityBridge.setDelegate(events);
    }

    @After
    public void tearDown()
    {
        pages.stop();
    }

    /**
     * Creates the subview, sets its options and loads the url, in that order, without showing it;
     * the returned id addresses the subview in every later call.
     */
    private int subview(String url, DisplayOptions options)
    {
        int id = UnityBridge.createSubview();
        UnityBridge.setSubviewDisplayOptions(id, options);
        UnityBridge.loadSubviewUrl(id, url);
        return id;
    }

    @Test
    public void subviewShowsOverTheGameAtItsMarginsAndReportsItsEvents()
    {
        DisplayOptions options = DisplayOptions.getDefault();
        options.subview_close_button_enabled = true;
        int id = subview(panel, options);
        // The assertion below shows that the arguments run top, bottom, left, right: the WebView
        // ends 40 from the left, 60 from the top, 30 from the right and 200 from the bottom of its
        // parent.
        UnityBridge.showSubview(id, 60, 200, 40, 30);
        Host.run(300);
        WebView web = (WebView) Host.find("BrowserSubviewWebView");
        View game = (View) web.getParent();

        assertEquals(Arrays.asList(40, 60, 30, 200), Arrays.asList(web.getLeft(), web.getTop(),
                game.getWidth() - web.getRight(), game.getHeight() - web.getBottom()));
        assertEquals(Arrays.asList(id + " OnSubviewStartedLoading " + panel, id + " OnSubviewJSCallback ready",
                id + " OnSubviewFinishedLoading " + panel), events.list);

        events.list.clear();
        Host.find("BrowserSubviewCloseButton").performClick();
        UnityBridge.executeSubviewJS(id, "window.jsinterface.sendToUnity('go')");
        UnityBridge.resizeSubview(id, 10, 10, 10, 10);
        Host.run(100);
        // The close button reports with null data, the script's own sendToUnity gives go, and a
        // further callback with null data follows it.
        assertEquals(Arrays.asList(id + " OnSubviewCloseButtonTapped null", id + " OnSubviewJSCallback go",
                id + " OnSubviewJSCallback null"), events.list);
        assertEquals(10, web.getTop());

        UnityBridge.hideSubviewCloseButton(id);
        Host.run(50);
        assertEquals(View.GONE, Host.find("BrowserSubviewCloseButton").getVisibility());
        UnityBridge.hideSubview(id, false);
        Host.run(50);
        assertNull(Host.find("BrowserSubviewWebView"));
        // Showing the hidden subview again reuses the same WebView and reloads it once, rather
        // than building a new one.
        UnityBridge.showSubview(id, 0, 0, 0, 0);
        Host.run(50);
        assertEquals(1, shadowOf(web).getReloadInvocations());
        UnityBridge.destroySubview(id);
        Host.run(50);
        assertNull(Host.find("BrowserSubviewWebView"));
    }

    @Test
    public void pageErrorsReachTheGame() throws Exception
    {
        String missing = pages.url("missing.html");
        int id = subview(missing, DisplayOptions.getDefault());
        UnityBridge.showSubview(id, 0, 0, 0, 0);
        Host.run(200);
        assertTrue(events.list.contains(id + " OnSubviewHttpResponse " + missing + " 404"));

        // A second server is started only to get an address, then stopped at once, so loading that
        // url finds no server and must produce an error event.
        PageServer gone = new PageServer(folder.getRoot().getPath(), 0);
        String refused = gone.url("panel.html");
        gone.stop();
        UnityBridge.loadSubviewUrl(id, refused);
        Host.run(200);
        // startsWith is used because the error event may carry extra text after the url.
        assertTrue(events.list.stream().anyMatch(e -> e.startsWith(id + " OnSubviewFinishedLoadingWithError " + refused)));
    }

    @Test
    public void hidingASubviewWhosePageNeverLoadedFreesItsWebView()
    {
        int id = subview(panel, DisplayOptions.getDefault());
        UnityBridge.showSubview(id, 0, 0, 0, 0);
        WebView first = (WebView) Host.find("BrowserSubviewWebView");
        // Hiding right after showing, with no looper run in between, means the page never loaded;
        // the test expects the WebView to be destroyed and no event to be reported.
        UnityBridge.hideSubview(id, false);
        Host.run(200);

        assertTrue(shadowOf(first).wasDestroyCalled());
        assertTrue(events.list.isEmpty());
        UnityBridge.loadSubviewUrl(id, panel);
        UnityBridge.showSubview(id, 0, 0, 0, 0);
        Host.run(200);
        // Loading and showing again builds a new WebView, and that one loads normally.
        assertNotSame(first, Host.find("BrowserSubviewWebView"));
        assertTrue(events.list.contains(id + " OnSubviewFinishedLoading " + panel));
    }

    @Test
    public void stoppingMediaOnHideBlanksThePageAndLoadsItAgainOnShow()
    {
        DisplayOptions options = DisplayOptions.getDefault();
        options.subview_stop_media_on_hide = true;
        int id = subview(panel, options);
        UnityBridge.showSubview(id, 0, 0, 0, 0);
        Host.run(200);
        WebView web = (WebView) Host.find("BrowserSubviewWebView");
        UnityBridge.hideSubview(id, false);
        Host.run(200);
        // With subview_stop_media_on_hide set, hiding loads about:blank into the same WebView, and
        // showing loads the panel url again with its full event sequence.
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        events.list.clear();

        UnityBridge.showSubview(id, 0, 0, 0, 0);
        Host.run(200);
        assertEquals(panel, shadowOf(web).getLastLoadedUrl());
        assertEquals(Arrays.asList(id + " OnSubviewStartedLoading " + panel, id + " OnSubviewJSCallback ready",
                id + " OnSubviewFinishedLoading " + panel), events.list);
    }

    @Test
    public void resizeBeforeShowAndShowTwiceDoNotCrash()
    {
        int id = subview(panel, DisplayOptions.getDefault());
        // Resizing before the first show and showing twice must still leave the load working.
        UnityBridge.resizeSubview(id, 10, 10, 10, 10);
        Host.run(50);
        UnityBridge.showSubview(id, 0, 0, 0, 0);
        UnityBridge.showSubview(id, 0, 0, 0, 0);
        Host.run(200);
        assertTrue(events.list.contains(id + " OnSubviewFinishedLoading " + panel));
    }
}
