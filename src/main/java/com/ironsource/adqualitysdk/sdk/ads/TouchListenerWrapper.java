/*
 * A TouchListener that hands each touch to a TouchEventTask on TaskExecutor instead of handling it
 * inline.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListenerWrapper implements TouchListener {
    public final TouchListener delegate;

    public TouchListenerWrapper(final TouchListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean handleTouch(final TouchTarget touchTarget,
                               final View view,
                               final MotionEvent motionEvent) {
        TaskExecutor.submit(new TouchEventTask(this, touchTarget, view, motionEvent));
        // The method returns false at once, without waiting for the submitted task to run.
        return false;
    }
}
