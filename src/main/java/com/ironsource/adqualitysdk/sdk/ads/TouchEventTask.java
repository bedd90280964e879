/*
 * Task that holds a touch event together with its target and view, and forwards all three to the
 * wrapper's delegate when it is executed.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.MotionEvent;
import android.view.View;

public final class TouchEventTask extends SafeTask {
    public final TouchListenerWrapper owner;
    public final TouchTarget target;
    public final View view;
    public final MotionEvent event;

    /**
     * TouchEventTask constructor.
     *
     * @param owner  TouchListenerWrapper.
     * @param target TouchTarget.
     * @param view   View.
     * @param event  MotionEvent.
     */
    public TouchEventTask(TouchListenerWrapper owner,
                          TouchTarget target,
                          View view,
                          MotionEvent event) {

        // Store data
        this.owner = owner;
        this.target = target;
        this.view = view;
        this.event = event;
    }

    @Override
    public final void execute() {
        // The delegate is read from the owner at execution time, not at construction, so a
        // delegate replaced in between receives the event.
        owner.delegate.handleTouch(target, view, event);
    }
}
