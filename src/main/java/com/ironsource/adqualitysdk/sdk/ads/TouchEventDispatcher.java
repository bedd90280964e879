package com.ironsource.adqualitysdk.sdk.ads;

import android.view.MotionEvent;
import android.view.View;

/**
 * Implementation of {@link TouchListener} that forwards touches to a
 * {@link OverlayManager}.   When a touch occurs, {@link #handleTouch} simply
 * delegates to
 * {@link OverlayManager#dispatchTouch(OverlayManager, MotionEvent)} and
 * always returns {@code true}.
 */
public final class TouchEventDispatcher implements TouchListener {

    public final OverlayManager tracker;

    public TouchEventDispatcher(final OverlayManager tracker) {
        this.tracker = tracker;
    }

    @Override
    public boolean handleTouch(
            final TouchTarget target,
            final View view,
            final MotionEvent event
    ) {
        // forward the event to the OverlayManager for processing
        OverlayManager.dispatchTouch(tracker, event);
        return true;
    }
}
