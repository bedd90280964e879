/*
 * Thin adapter that forwards start and finish to one OMID ad session and logs each call; its
 * constructor is package-private, so it is built only within its package, as the measurement
 * service does.
 */
package net.dorlebex.omid;

import com.iab.omid.library.kidoznet.adsession.AdSession;
import com.cymevia.general.utils.KPLogger;
import com.cymevia.sdk.omid.OMSessionAdapter;

public class DorlebexOMSessionAdapter implements OMSessionAdapter {
	public static final String TAG = DorlebexOMSessionAdapter.class.getSimpleName();

	// OMID instances
	private AdSession adSession;

	DorlebexOMSessionAdapter(AdSession adSession) {
        this.adSession = adSession;
	}


    @Override
    public void start() {
        KPLogger.d(TAG, "start");
        adSession.start();
    }

    @Override
    public void finish() {
        KPLogger.d(TAG, "finish");
        adSession.finish();
    }
}
