/*
 * Wraps another session adapter and moves through NEW, STARTED and FINISHED under the object's
 * lock. Each call is passed on at most once, and anything the wrapped adapter throws is logged.
 */
package com.cymevia.sdk.omid;

import com.cymevia.general.utils.KPLogger;

/** Starts a session once and finishes it once after it started; a session's failure never reaches the ad. */
public class OMSessionAdapterSafeStateDecorator implements OMSessionAdapter {
    private static final String TAG = "OMSessionAdapterSafeStateDecorator";

    private enum State {NEW, STARTED, FINISHED}

    private final OMSessionAdapter mAdapter;
    private State mState = State.NEW;

    public OMSessionAdapterSafeStateDecorator(OMSessionAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public synchronized void start() {
        if (mState != State.NEW) {
            return;
        }
        // The state is set before the call, so a start that throws still counts: it is not
        // retried, and finish still goes through.
        mState = State.STARTED;
        try {
            mAdapter.start();
        } catch (Throwable e) {
            KPLogger.e(TAG, "start failed: " + e.getMessage());
        }
    }

    @Override
    public synchronized void finish() {
        // A finish before start, or a second finish, does nothing; a finish while NEW still allows
        // a later start.
        if (mState != State.STARTED) {
            return;
        }
        mState = State.FINISHED;
        try {
            mAdapter.finish();
        } catch (Throwable e) {
            KPLogger.e(TAG, "finish failed: " + e.getMessage());
        }
    }
}
