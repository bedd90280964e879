/*
 * One Open Measurement session for an ad: start it, then later finish it.
 */
package com.cymevia.sdk.omid;

public interface OMSessionAdapter {
    void start();

    void finish();
}
