/*
 * Checks which session adapter DorlebexOMService.instance returns: the safe-state decorator for a
 * real WebView, and the no-op adapter when no view is given.
 */
package net.dorlebex.omid;

import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.cymevia.sdk.omid.OMSessionAdapterNoopImpl;
import com.cymevia.sdk.omid.OMSessionAdapterSafeStateDecorator;
import com.seltevel.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DorlebexOMServiceTest
{
    @Test
    public void webViewGetsAMeasuredSession()
    {
        assertTrue(DorlebexOMService.instance.createSession(new WebView(Host.app())) instanceof OMSessionAdapterSafeStateDecorator);
    }

    @Test
    public void sessionThatCantStartIsANoop()
    {
        // With a null view no session can start, and the service hands back the no-op adapter
        // instead of throwing.
        assertTrue(DorlebexOMService.instance.createSession(null) instanceof OMSessionAdapterNoopImpl);
    }
}
