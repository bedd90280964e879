/*
 * Plays the panel and playable ads through UnityBridge as the game does, against an AdServer that
 * serves examples/ads. setUp clears the static panel_controller in TutoAds, starts the game, sets
 * the platform name and the VAST and install urls, and initializes the bridge. It then registers
 * proxy listeners from Callbacks, whose queue holds each callback's name in order. Tests read
 * callbacks with event(), drive the main looper through Host, and inspect the views or the
 * activity in front.
 */
package com.seltevel.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.AudioManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltevel.R;
import com.seltevel.ads.TutoAds;
import com.seltevel.ads.activity.playable.PlayableDefault;
import com.seltevel.ads.activityfactory.PlayableFactory;
import com.seltevel.ads.adloader.AdLoader;
import com.seltevel.ads.models.AdOffset;
import com.seltevel.events.IPanelAdEventListener;
import com.seltevel.events.IPlayableAdEventListener;
import com.seltevel.events.IVideoAdEventListener;
import com.seltevel.start.Host;
import com.seltevel.tools.utils.Data;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;

import servers.AdServer;

/** The panel over the game and the playable ad, from examples/ads, as the game calls them. */
@RunWith(RobolectricTestRunner.class)
public class PanelAndPlayableTest
{
    private final Callbacks callbacks = new Callbacks();
    private final BlockingQueue<String> events = callbacks.events;
    private AdServer server;
    private Activity game;

    @Before
    public void setUp() throws Exception
    {
        // A new game process holds no panel from an earlier test.
        Field panel = TutoAds.class.getDeclaredField("panel_controller");
        panel.setAccessible(true);
        // A static field takes null as its target; clearing it keeps a panel from an earlier test
        // in the same process out of this one.
        panel.set(null, null);
        game = Host.startGame();
        server = new AdServer("examples/ads");
        Data.setPlatformName("android");
        UnityBridge.setVastUrl(server.url);
        UnityBridge.setInstallTrackingUrl(server.url + "v3/install?");
        UnityBridge.init();
        UnityBridge.addPanelAdListener(callbacks.listener(IPanelAdEventListener.class));
        UnityBridge.addPlayableAdListener(callbacks.listener(IPlayableAdEventListener.class));
        UnityBridge.addVideoAdListener(callbacks.listener(IVideoAdEventListener.class));
    }

    @After
    public void tearDown()
    {
        server.stop();
        // The platform name is set through a static call, so it is reset for later tests.
        Data.setPlatformName("");
    }

    private String event() throws InterruptedException
    {
        return callbacks.next(3000);
    }

    private void showPanel(boolean animated, int x, int y)
    {
        UnityBridge.showPanel(game, game, animated, new AdOffset(x, y));
        // The 100 ms run lets the panel lay out before corner() measures it.
        Host.run(100);
    }

    /** Where the panel's box lies: its right and bottom distances from the game's content. */
    private String corner()
    {
        // For example, an offset of 0,0 gives 16,16 and 10,20 gives 6,36, so a positive x moves
        // the box right and a positive y moves it up.
        View box = (View) game.findViewById(R.id.panel_background).getParent();
        View content = game.findViewById(android.R.id.content);
        return (content.getWidth() - box.getRight()) + "," + (content.getHeight() - box.getBottom());
    }

    @Test
    public void thePanelShowsOverTheGameAtTheOffsetHidesAndOpensTheStore() throws Exception
    {
        UnityBridge.loadPanel(game, game);
        assertEquals("panelLoaded", event());
        showPanel(true, -40, 60);
        assertEquals("panelShow", event());
        ImageView icon = game.findViewById(R.id.panel_icon_image);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertNotNull(icon.getDrawable());
        // The offset -40,60 from the 16,16 base gives 56,76.
        assertEquals("56,76", corner());
        UnityBridge.hidePanel(game, game, true);
        // An animated hide takes time, so the test waits up to 2 s for the background to stop
        // being shown.
        assertTrue(Host.runUntil(2000, () -> !game.findViewById(R.id.panel_background).isShown()));
        showPanel(false, 0, 0);
        assertEquals("panelShow", event());
        game.findViewById(R.id.panel_click_area).performClick();
        assertEquals("panelClick", event());
        Host.run(100);
        // The store link leaves the app as an intent, which Host.outside() lists.
        assertTrue(Host.outside().get(0).getDataString().startsWith("market://details?id=com.seltevel.app."));
    }

    @Test
    public void aShownPanelIsShownOnceAndMovesToEachNewOffset() throws Exception
    {
        UnityBridge.loadPanel(game, game);
        assertEquals("panelLoaded", event());
        showPanel(false, 0, 0);
        assertEquals("panelShow", event());
        assertEquals("16,16", corner());
        // Showing while shown only moves the box, with no second panelShow; after a hide, showing
        // again reports panelShow.
        showPanel(false, 10, 20);
        assertEquals("6,36", corner());
        UnityBridge.hidePanel(game, game, false);
        showPanel(false, -30, 0);
        assertEquals("panelShow", event());
        assertEquals("46,16", corner());
        assertNull(events.poll());
    }

    @Test
    public void aPanelThatIsNotLoadedOrLostItsImageIsAnError() throws Exception
    {
        showPanel(true, 0, 0);
        assertEquals("panelError(Panel ad not loaded)", event());
        UnityBridge.loadPanel(game, game);
        assertEquals("panelLoaded", event());
        // Deleting the cached images makes the next show report the missing files and then the
        // not-loaded error, and no panel view is added.
        for (File image : new File(game.getExternalCacheDir(), "TutoAds/StaticAssets").listFiles()) image.delete();
        showPanel(true, 0, 0);
        assertEquals("panelError(AdLoader: AdType: 3 Ad Panel files don't exist)", event());
        assertEquals("panelError(Panel ad not loaded)", event());
        assertNull(game.findViewById(R.id.panel_background));
    }

    /** Loads the playable and shows it as the game does; the screen in front once its page has loaded. */
    private PlayableDefault showPlayable() throws Exception
    {
        // Loading reports playableCached and then playableLoaded; showing reports playableOpened
        // before PlayableDefault comes to the front, and 100 ms more let its page run.
        UnityBridge.loadPlayable(game);
        assertEquals("playableCached", event());
        assertEquals("playableLoaded", event());
        UnityBridge.showPlayable(game);
        assertEquals("playableOpened", event());
        assertTrue(Host.runUntil(3000, () -> Host.front() instanceof PlayableDefault));
        Host.run(100);
        return (PlayableDefault) Host.front();
    }

    /** What the page's script gets when it calls the DAPI bridge's method. */
    private static String dapi(WebView page, String method)
    {
        // evaluateJavascript answers through a callback, so the answer is stored in an array and
        // read after the looper runs 50 ms; it stays null if no answer came. The value is JSON, so
        // strings arrive quoted.
        String[] answer = new String[1];
        page.evaluateJavascript("window.DapiBridge." + method + "()", value -> answer[0] = value);
        Host.run(50);
        return answer[0];
    }

    private static String timeLeft(Activity playable)
    {
        return ((TextView) playable.findViewById(R.id.playable_default_progress_text)).getText().toString();
    }

    @Test
    public void thePlayablesPageIsReadyOpensTheStoreAndTheAdClosesWhenTheChildLeaves() throws Exception
    {
        PlayableDefault playable = showPlayable();
        String page = playable.getWebView().getUrl();
        // The page is loaded from a local html file under the TutoAds cache.
        assertTrue(page, page.startsWith("file://") && page.contains("/TutoAds/") && page.endsWith(".html"));
        // The page's script told the bridge that the ad is ready: its time runs.
        assertEquals("15", timeLeft(playable));
        // The script's store call reports playableClicked and opens the market link outside the
        // app.
        playable.getWebView().evaluateJavascript("window.DapiBridge.openStoreUrl()", null);
        assertEquals("playableClicked", event());
        Host.run(100);
        assertTrue(Host.outside().get(0).getDataString().startsWith("market://details?id=com.seltevel.app."));
        // Back does not close the ad but shows the pop-up; its close button then reports
        // playableClosed, and the game returns to the front.
        playable.onBackPressed();
        assertTrue(playable.findViewById(R.id.playable_default_pop_up).isShown());
        playable.findViewById(R.id.playable_default_pop_up_btn_close).performClick();
        assertEquals("playableClosed", event());
        assertTrue(Host.runUntil(2000, () -> Host.front() == game));
        assertNull(events.poll());
    }

    @Test
    public void theTimeBeforeTheCloseButtonRunsOnlyWhileThePopUpIsNotAsking() throws Exception
    {
        PlayableDefault playable = showPlayable();
        playable.onBackPressed();
        // While the pop-up is shown, 2.1 s pass and the count stays 15; after continue, the same
        // time brings it to 13, with the close button still hidden.
        Host.run(2100);
        assertEquals("15", timeLeft(playable));
        playable.findViewById(R.id.playable_default_pop_up_btn_continue).performClick();
        assertFalse(playable.findViewById(R.id.playable_default_pop_up).isShown());
        Host.run(2100);
        assertEquals("13", timeLeft(playable));
        assertFalse(playable.findViewById(R.id.playable_default_btn_close_x).isShown());
    }

    @Test
    public void theDapiAnswersThePagesScriptWithTheScreensState() throws Exception
    {
        AudioManager audio = (AudioManager) game.getSystemService(Activity.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The music volume is set to half its maximum so getAudioVolume can be checked: with a
        // maximum of 15 the level is 7, and the answer is 100 * 7 / 15 = 46 in integer division.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max / 2, 0);
        WebView page = showPlayable().getWebView();
        assertEquals("true", dapi(page, "isReady"));
        assertEquals("true", dapi(page, "isViewable"));
        // getScreenSize answers with a JSON string, so the expected text is quoted with its inner
        // quotes escaped; a width above 0 shows the page has been laid out.
        assertEquals("\"{ \\\"width\\\": " + page.getWidth() + ", \\\"height\\\": " + page.getHeight() + " }\"", dapi(page, "getScreenSize"));
        assertTrue(page.getWidth() > 0);
        assertEquals(String.valueOf(100 * (max / 2) / max), dapi(page, "getAudioVolume"));
    }

    @Test
    public void asAVideosEndCardThePlayableGoesOnWithTheVideosTimeAndReportsToTheVideo() throws Exception
    {
        UnityBridge.loadPlayable(game);
        assertEquals("playableCached", event());
        assertEquals("playableLoaded", event());
        // As the rewarded video starts it when its 15 s have run.
        game.startActivity(PlayableFactory.getActivityIntent(game, AdLoader.getAdModel(4))
                .putExtra("is_end_card", true).putExtra("parent_ad_type", 1).putExtra("elapsed_time", 15 * 1000.0));
        assertTrue(Host.runUntil(3000, () -> Host.front() instanceof PlayableDefault));
        PlayableDefault playable = (PlayableDefault) Host.front();
        // With the elapsed time given, the close button shows within 1 s and the progress bar
        // stays hidden.
        assertTrue(Host.runUntil(1000, () -> playable.findViewById(R.id.playable_default_btn_close_x).isShown()));
        assertFalse(playable.findViewById(R.id.playable_default_progress_bar).isShown());
        playable.getWebView().evaluateJavascript("window.DapiBridge.openStoreUrl()", null);
        // A store call from the end card is reported to the video listener as videoClicked.
        assertEquals("videoClicked", event());
        // Back closes the end card at once, with no pop-up and no further callback.
        playable.onBackPressed();
        assertTrue(Host.runUntil(2000, () -> Host.front() == game));
        assertNull(events.poll());
        // The server received no request carrying ad_impression while the end card was shown.
        assertFalse(server.requests.stream().anyMatch(request -> request.contains("ad_impression")));
    }
}
