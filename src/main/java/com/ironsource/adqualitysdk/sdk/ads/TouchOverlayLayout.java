package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Transparent overlay view used to intercept touch events.
 * If {@link #hidden} is true the view reports itself as invisible.  All touch
 * events are forwarded to the parent {@link OverlayManager} before being
 * delivered to child views.
 */
public final class TouchOverlayLayout extends RelativeLayout {

    public final OverlayManager tracker;
    public final boolean hidden;

    public TouchOverlayLayout(final OverlayManager tracker,
                              final Context context,
                              final boolean hidden) {
        super(context);
        this.tracker = tracker;
        this.hidden = hidden;
    }

    @Override
    public int getVisibility() {
        return hidden ? View.INVISIBLE : super.getVisibility();
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        OverlayManager.dispatchTouch(tracker, ev);
        return super.onInterceptTouchEvent(ev);
    }
}
