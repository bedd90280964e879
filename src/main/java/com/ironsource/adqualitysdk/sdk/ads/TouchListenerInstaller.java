package com.ironsource.adqualitysdk.sdk.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Installs custom {@link TouchTarget} wrappers on a view group and, through
 * tasks posted to the main looper, on all of its descendants.
 */
public final class TouchListenerInstaller extends RunnableTask {

    public final OverlayManager owner;
    public final ViewGroup group;
    public final TouchEventDispatcher touchListener;
    public final LayoutChangeListener2 layoutListener;

    public TouchListenerInstaller(
            final OverlayManager owner,
            final ViewGroup group,
            final TouchEventDispatcher touchListener,
            final LayoutChangeListener2 layoutListener
    ) {
        this.owner = owner;
        this.group = group;
        this.touchListener = touchListener;
        this.layoutListener = layoutListener;
    }

    @Override
    public void execute() {
        // Wrap the current OnTouchListener on this view so that we can
        // intercept touch events.
        final View.OnTouchListener original = ViewListenerReflector.getOnTouchListener(group);
        if (!(original instanceof TouchTarget)) {
            group.setOnTouchListener(
                    new TouchTarget(original, touchListener));
        }

        // Wrap all children.  If a child is another ViewGroup, post a new
        // TouchListenerInstaller with a new TouchEventDispatcher to the main
        // looper.  If a child is a regular View then wrap its touch listener.
        for (int i = 0; i < group.getChildCount(); i++) {
            final View child = group.getChildAt(i);

            if (child instanceof ViewGroup) {
                new Handler(Looper.getMainLooper()).post(
                        new TouchListenerInstaller(
                                owner,
                                (ViewGroup) child,
                                new TouchEventDispatcher(owner),
                                layoutListener
                        )
                );
            } else {
                View.OnTouchListener childOriginal = ViewListenerReflector.getOnTouchListener(child);
                if (!(childOriginal instanceof TouchTarget)) {
                    child.setOnTouchListener(
                            new TouchTarget(childOriginal, touchListener));
                }
            }
        }

        group.removeOnLayoutChangeListener(layoutListener);
        group.addOnLayoutChangeListener(layoutListener);
    }
}
