/*
 * Drives DorlebexUnityBridge the way a Unity game would, and reads back the messages it sends to
 * the "Kids" game object. Those messages show up as "UnitySendMessage(Kids, method, message)"
 * lines on System.out. setUp sends System.out into a buffer, and messages() parses and empties
 * that buffer. setUp serves one banner, one interstitial and one rewarded item, then starts a
 * fresh game activity for the bridge. Each test waits for an exact number of messages and compares
 * them in order. tearDown restores stdout and stops the server.
 */
package net.dorlebex.platforms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.cymevia.general.database.ServerConfigStorage;
import com.cymevia.general.utils.ScreenUtils;
import com.seltevel.start.Host;

import net.dorlebex.ads.banner.DorlebexBannerView;

import net.dorlebex.sdk.KidsSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import servers.KidsAdServer;

@RunWith(RobolectricTestRunner.class)
public class DorlebexUnityBridgeTest
{
    /**
     * Holds everything printed during a test, including Host's "[host]" lines. messages() skips
     * those lines.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream stdout;
    private KidsAdServer server;
    private DorlebexUnityBridge bridge;

    @Before
    public void setUp() throws Exception
    {
        // Keeps the real stdout so tearDown can restore it. Without this, later tests would print
        // into a buffer that nobody reads.
        stdout = System.out;
        // Autoflush is on, so each printed line is in the buffer as soon as it is written.
        System.setOut(new PrintStream(out, true));
        server = KidsSdk.server(KidsSdk.ads(
                "banner/a.json", "{\"id\":\"3\",\"type\":6}",
                "interstitial/a.json", "{\"id\":\"7\",\"type\":6,\"ext\":{\"html_type\":1}}",
                "rewarded/a.json", "{\"id\":\"8\",\"type\":6,\"ext\":{\"html_type\":5}}"));
        bridge = DorlebexUnityBridge.getInstance(Host.startGame());
    }

    @After
    public void tearDown()
    {
        System.setOut(stdout);
        server.stop();
    }

    /** The messages sent to the game object since the last call, as "method(message)". */
    private List<String> messages()
    {
        List<String> messages = new ArrayList<>();
        for (String line : out.toString().split("\n"))
        {
            // Example: "UnitySendMessage(Kids, onSDKInitError, Invalid publisher id or token)".
            // substring(23) drops the 23-character prefix, and replaceFirst turns the first ", "
            // into "(", which gives "onSDKInitError(Invalid publisher id or token)". Any later ",
            // " in the message stays as it is.
            if (line.startsWith("UnitySendMessage(Kids, ")) messages.add(line.substring(23).replaceFirst(", ", "(").replaceAll("\\)$", ")"));
        }
        // Empties the buffer, so each call returns only the messages sent since the previous call.
        out.reset();
        return messages;
    }

    private List<String> waitFor(int count)
    {
        List<String> messages = new ArrayList<>();
        // Each poll moves new messages into the list. The wait stops once count is reached, or
        // after 15 s. Whatever was collected is returned, so a short or overlong list makes the
        // caller's assertEquals show what actually came.
        Host.runUntil(15000, () -> (messages.addAll(messages())) && messages.size() >= count || messages.size() >= count);
        return messages;
    }

    private void initialize(String token)
    {
        // "Kids" is the game object name, and it matches the prefix that messages() looks for.
        bridge.initialize(Host.front(), KidsSdk.PUBLISHER, token, "4.2.0", "Kids");
    }

    @Test
    public void initSendsSuccessToTheGameObject()
    {
        initialize(KidsSdk.TOKEN);
        assertEquals(List.of("onSDKInitSuccess()"), waitFor(1));
        assertTrue(bridge.isInitialised());
    }

    @Test
    public void unknownTokenSendsTheServersError()
    {
        // The server only accepts "token-1", so this token is rejected and the bridge passes on
        // the server's error text.
        initialize("token-2");
        assertEquals(List.of("onSDKInitError(Invalid publisher id or token)"), waitFor(1));
    }

    @Test
    public void bannerShowsAtItsPositionAndCloses()
    {
        initialize(KidsSdk.TOKEN);
        // Drains the init success message so the next wait sees only banner messages.
        waitFor(1);
        bridge.setBannerPosition("TOP_CENTER");
        bridge.setAutoShowBanner(true);
        bridge.loadBannerAd();
        assertEquals(List.of("onBannerLoaded()", "onBannerShown()", "onBannerImpression()"), waitFor(3));
        ViewGroup content = Host.front().findViewById(android.R.id.content);
        // The view added last to the content is the newest one, and the test expects it to be the
        // banner.
        ViewGroup banner = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertTrue(banner instanceof DorlebexBannerView);
        // TOP_CENTER puts the ad at the top of the banner, and the ad must be 50 dp tall,
        // converted to pixels.
        assertEquals(0, banner.getChildAt(0).getTop());
        assertEquals((int) ScreenUtils.convertDpToPixel(50), banner.getChildAt(0).getHeight());
        bridge.hideBannerAd();
        assertEquals(List.of("onBannerClosed()"), waitFor(1));
    }

    @Test
    public void aBannerAskedForBeforeInitLoadsOnceInitIsDoneAndAgainLater()
    {
        ServerConfigStorage.getInstance().insertAppProperties(null);
        bridge.setAutoShowBanner(true);
        // The load is asked for before initialize, yet the expected order puts init success before
        // every banner message.
        bridge.loadBannerAd();
        initialize(KidsSdk.TOKEN);
        assertEquals(List.of("onSDKInitSuccess()", "onBannerLoaded()", "onBannerShown()", "onBannerImpression()"), waitFor(4));
        bridge.hideBannerAd();
        assertEquals(List.of("onBannerClosed()"), waitFor(1));
        bridge.loadBannerAd();
        assertEquals(List.of("onBannerLoaded()", "onBannerShown()", "onBannerImpression()"), waitFor(3));
        // The earlier load's web view has left the banner: only the new one is in it.
        ViewGroup content = Host.front().findViewById(android.R.id.content);
        ViewGroup banner = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals(1, ((ViewGroup) banner.getChildAt(0)).getChildCount());
    }

    @Test
    public void interstitialEventsReachTheGameInOrder()
    {
        initialize(KidsSdk.TOKEN);
        waitFor(1);
        bridge.loadInterstitialAd();
        assertEquals(List.of("onInterstitialLoaded()"), waitFor(1));
        bridge.showInterstitialAd();
        assertEquals(List.of("onInterstitialShown()", "onInterstitialImpression()"), waitFor(2));
        Host.front().onBackPressed();
        assertEquals(List.of("onInterstitialClosed()"), waitFor(1));
    }

    @Test
    public void rewardedAdGivesTheReward()
    {
        initialize(KidsSdk.TOKEN);
        waitFor(1);
        bridge.loadRewardedAd();
        assertEquals(List.of("onRewardedLoaded()"), waitFor(1));
        bridge.showRewardedAd();
        // The reward message comes in the same wait, after shown and impression, and before back
        // closes the ad.
        assertEquals(List.of("onRewardedShown()", "onRewardedImpression()", "onRewardedReceived()"), waitFor(3));
        Host.front().onBackPressed();
        assertEquals(List.of("onRewardedClosed()"), waitFor(1));
    }
}
