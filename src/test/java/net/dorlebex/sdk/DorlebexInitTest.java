package net.dorlebex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cymevia.general.database.ServerConfigStorage;
import com.cymevia.general.utils.ConstantDef;
import com.cymevia.sdk.utils.TestUtils;
import com.seltevel.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

import servers.KidsAdServer;

@RunWith(RobolectricTestRunner.class)
public class DorlebexInitTest
{
    private KidsAdServer server;
    private final StringBuilder events = new StringBuilder();

    @Before
    public void setUp() throws Exception
    {
        ConstantDef.setMultiEnv(true);
        server = new KidsAdServer("pub-1", "token-1", Files.createTempDirectory("ads").toString());
        TestUtils.INSTANCE.setEnvApiUrl(Host.app(), server.url());
    }

    @After
    public void tearDown()
    {
        server.stop();
    }

    private void initialize(String token)
    {
        Dorlebex.Companion.initialize(Host.startGame(), "pub-1", token, new DorlebexInitializationListener()
        {
            @Override
            public void onInitSuccess()
            {
                events.append("success");
            }

            @Override
            public void onInitError(DorlebexError error)
            {
                events.append("error: ").append(error.getMessage());
            }
        });
        assertTrue(Host.runUntil(10000, () -> events.length() > 0));
    }

    @Test
    public void initStoresTheServersConfig()
    {
        initialize("token-1");
        assertEquals("success", events.toString());
        assertTrue(Dorlebex.Companion.isInitialized());
        assertNotNull(ServerConfigStorage.getInstance().loadProperties("KPBannerPresenter"));
    }

    @Test
    public void wrongTokenGivesTheServersMessage()
    {
        initialize("token-2");
        assertEquals("error: Invalid publisher id or token", events.toString());
    }
}
