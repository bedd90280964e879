/*
 * Task that places a touch overlay over a container so that it fills the container, then hooks a
 * layout-change listener onto that container.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.ViewGroup;

/**
 * Adds the {@link TouchOverlayLayout} to the container at full size and
 * registers a listener to detect layout changes.
 */
public final class OverlayAttacher extends RunnableTask {

    public final ViewGroup container;
    public final TouchOverlayLayout overlay;
    public final LayoutChangeListener2 layoutListener;

    public OverlayAttacher(final ViewGroup container,
                           final TouchOverlayLayout overlay,
                           final LayoutChangeListener2 layoutListener) {
        this.container = container;
        this.overlay = overlay;
        this.layoutListener = layoutListener;
    }

    @Override
    public void execute() {
        container.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Removing before adding keeps the listener registered only once if this runs again for
        // the same container, and removing a listener that was never added does nothing.
        container.removeOnLayoutChangeListener(layoutListener);
        container.addOnLayoutChangeListener(layoutListener);
    }
}
