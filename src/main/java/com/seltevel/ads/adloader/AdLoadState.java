/*
 * Tracks a load state per ad type (none, loading or failed) in a shared static map, and runs a
 * once-a-second Handler tick that returns failed types to none after a set number of seconds. The
 * setters leave a failed type untouched, so only the tick clears a failure.
 */
package com.seltevel.ads.adloader;

import android.os.Handler;

import java.util.HashMap;

public class AdLoadState {

    public static final int NONE = 0;
    public static final int LOADING = 1;
    public static final int FAILED = 2;

    private static Handler handler;
    static HashMap<Integer, AdTypeState> states;

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must run on a Looper
     * thread; it also replaces the map, dropping any states recorded before.
     */
    public static void init() {
        states = new HashMap<>();
        handler = new Handler();
        handler.post(update);
    }

    public static void setStateToLoading(int type) {
        AdTypeState state = getAdTypeState(type);
        if (state.state != FAILED) {
            state.state = LOADING;
        }
    }

    public static void setStateToFailed(int type) {
        AdTypeState state = getAdTypeState(type);
        // A repeated failure while already failed does not restart the countdown.
        if (state.state != FAILED) {
            state.timeout = 0;
            state.state = FAILED;
        }
    }

    public static void resetState(int type) {
        AdTypeState state = getAdTypeState(type);
        if (state.state != FAILED) {
            state.timeout = 0;
            state.state = NONE;
        }
    }

    public static int getAdLoadState(int type) {
        AdTypeState state = getAdTypeState(type);
        return state.state;
    }

    private static AdTypeState getAdTypeState(int type) {
        // ad type 2 shares the load state of ad type 1
        if (type == AdLoader.AD_TYPE_VIDEO_INTERSTITIAL) {
            type = AdLoader.AD_TYPE_VIDEO;
        }
        if (states == null) {
            states = new HashMap<>();
        }
        if (!states.containsKey(type)) {
            states.put(type, new AdTypeState());
        }
        return states.get(type);
    }

    static final Runnable update = new Runnable() {
        @Override
        public void run() {
            int loadfailed_timeout = AdLoader.getLoadFailedTimeout();
            for (AdTypeState adTypeState : states.values()) {
                if (adTypeState.state == FAILED) {
                    adTypeState.timeout = adTypeState.timeout + 1;
                    // Strictly greater, so with a timeout of 3 the count reaches 4 on the fourth
                    // tick and the type clears about four seconds after failing.
                    if (adTypeState.timeout > loadfailed_timeout) {
                        adTypeState.timeout = 0;
                        adTypeState.state = NONE;
                    }
                }
            }
            handler.postDelayed(this, 1000);
        }
    };

    private static class AdTypeState {
        public int state, timeout;
    }
}
