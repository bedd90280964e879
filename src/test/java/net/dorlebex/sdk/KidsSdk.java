package net.dorlebex.sdk;

import static org.junit.Assert.assertTrue;

import com.cymevia.general.utils.ConstantDef;
import com.cymevia.sdk.utils.TestUtils;
import com.seltevel.start.Host;
import com.seltevel.start.ScriptedWebView;

import java.io.File;
import java.nio.file.Files;

import pages.DorlebexPageScript;
import servers.KidsAdServer;

/** Test set-up: the SDK's server stand-in over a folder of ads, the SDK pointed at it and initialised. */
public final class KidsSdk
{
    public static final String PUBLISHER = "pub-1";
    public static final String TOKEN = "token-1";

    private KidsSdk() {}

    /** A new folder of ads: pairs of path (widget_type/name.json) and content item JSON. */
    public static File ads(String... files) throws Exception
    {
        File ads = Files.createTempDirectory("ads").toFile();
        for (int i = 0; i < files.length; i += 2)
        {
            File file = new File(ads, files[i]);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), files[i + 1].getBytes());
        }
        return ads;
    }

    /** Starts the server, points the SDK at it, plays the ad pages' script. */
    public static KidsAdServer server(File ads) throws Exception
    {
        ConstantDef.setMultiEnv(true);
        KidsAdServer server = new KidsAdServer(PUBLISHER, TOKEN, ads.getPath());
        TestUtils.INSTANCE.setEnvApiUrl(Host.app(), server.url());
        TestUtils.INSTANCE.setOverrideWaterfallUrl(Host.app(), server.url() + "/api/waterfall");
        ScriptedWebView.script("DorlebexAndroid", new DorlebexPageScript());
        return server;
    }

    /** The game started and the SDK initialised against the server. */
    public static void initialize()
    {
        Dorlebex.Companion.initialize(Host.startGame(), PUBLISHER, TOKEN, null);
        assertTrue(Host.runUntil(10000, Dorlebex.Companion::isInitialized));
    }
}
