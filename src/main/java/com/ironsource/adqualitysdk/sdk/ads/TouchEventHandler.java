/*
 * The callback that TouchListenerWrapper2 invokes on every touch, given the wrapper itself, the
 * view and the event.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.MotionEvent;
import android.view.View;

public interface TouchEventHandler {

    boolean handleTouch(
            TouchListenerWrapper2 listenerWrapper,
            View v,
            MotionEvent motionEvent
    );
}
