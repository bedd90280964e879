package net.dorlebex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cymevia.general.database.ServerConfigStorage;
import com.seltevel.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import servers.KidsAdServer;

@RunWith(RobolectricTestRunner.class)
public class DorlebexInitTest
{
    private KidsAdServer server;
    private final StringBuilder events = new StringBuilder();

    @Before
    public void setUp() throws Exception
    {
        server = KidsSdk.server(KidsSdk.ads());
    }

    @After
    public void tearDown()
    {
        server.stop();
    }

    private void initialize(String token)
    {
        Dorlebex.Companion.initialize(Host.startGame(), KidsSdk.PUBLISHER, token, new DorlebexInitializationListener()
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
        initialize(KidsSdk.TOKEN);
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
