package com.cymevia.sdk.omid;

/** The session when Open Measurement can't start: does nothing. */
public class OMSessionAdapterNoopImpl implements OMSessionAdapter {
    @Override
    public void start() {
    }

    @Override
    public void finish() {
    }
}
