/*
 * Runs DorlebexBannerView under Robolectric against the local ad server and records each callback
 * as a word in the shared events string. Each test calls start, which serves a folder of ads and
 * initialises the SDK, before it builds a banner in the front activity. Host then runs the looper
 * until the first event arrives, and the whole string is compared. tearDown stops the server that
 * start created, so every test must call start first.
 */
package net.dorlebex.ads.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.seltevel.start.Host;

import net.dorlebex.sdk.DorlebexError;
import net.dorlebex.sdk.KidsSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import servers.KidsAdServer;

@RunWith(RobolectricTestRunner.class)
public class DorlebexBannerViewTest
{
    private KidsAdServer server;
    /**
     * Each callback appends its name and any error code with a trailing space, for example "failed
     * 10400 ". The test compares the whole string, so an extra or missing event fails it.
     */
    private final StringBuilder events = new StringBuilder();

    private void start(File ads) throws Exception
    {
        server = KidsSdk.server(ads);
        // Waits up to 10 s for the SDK to report that it is initialised, and starts the game, so
        // Host.front() is the game's activity afterwards.
        KidsSdk.initialize();
    }

    @After
    public void tearDown()
    {
        server.stop();
    }

    private DorlebexBannerView banner()
    {
        Activity activity = Host.front();
        DorlebexBannerView view = new DorlebexBannerView(activity);
        view.setLayoutWithoutShowing();
        view.setBannerCallback(new DorlebexBannerAdCallback()
        {
            @Override public void onAdLoaded() { events.append("loaded "); }
            @Override public void onAdFailedToLoad(DorlebexError error) { events.append("failed ").append(error.getCode()).append(' '); }
            @Override public void onAdShown() { events.append("shown "); }
            @Override public void onAdFailedToShow(DorlebexError error) { events.append("show failed ").append(error.getCode()).append(' '); }
            @Override public void onAdImpression() { events.append("impression "); }
            @Override public void onAdClosed() { events.append("closed "); }
        });
        // Adds the banner to the front activity's content so that it is attached to a window when
        // the test loads it.
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Test
    public void noBannerAdFailsToLoad() throws Exception
    {
        // With no arguments, ads() makes an empty folder, so the server has no banner to give and
        // the load fails with 10400.
        start(KidsSdk.ads());
        banner().load();
        // runUntil returns false after 15 s if no callback arrives, so assertTrue fails instead of
        // the test hanging.
        assertTrue(Host.runUntil(15000, () -> events.length() > 0));
        assertEquals("failed 10400 ", events.toString());
    }

    @Test
    public void showBeforeLoadFails() throws Exception
    {
        start(KidsSdk.ads());
        DorlebexBannerView view = banner();
        view.load();
        // show is called right after load, before Host lets any looper work or time pass. runUntil
        // stops at the first event, so the string holds only what had arrived by then.
        view.show();
        assertTrue(Host.runUntil(5000, () -> events.length() > 0));
        assertEquals("show failed 10500 ", events.toString());
    }
}
