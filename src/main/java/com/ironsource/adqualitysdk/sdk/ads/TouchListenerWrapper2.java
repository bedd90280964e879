/*
 * An OnTouchListener that wraps another listener. Each touch goes first to the TouchEventHandler,
 * whose exceptions are logged and swallowed, and then to the wrapped listener, whose result is
 * returned.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.MotionEvent;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class TouchListenerWrapper2 extends WrappedValue implements View.OnTouchListener {

    public static final String TAG = StringFog.decrypt(
            "",
            "");

    public final TouchEventHandler handler;

    public TouchListenerWrapper2(final View.OnTouchListener listener, final TouchEventHandler handler) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        try {
            handler.handleTouch(this, v, motionEvent);
        } catch (Throwable t) {
            ErrorLogger.log(
                    TAG,
                    StringFog.decrypt(
                    "",
                    ""), t, false);
        }
        // A null wrapped listener yields false, so the touch is not consumed; the handler's own
        // return value never affects the result.
        return value != null && ((View.OnTouchListener) value).onTouch(v, motionEvent);
    }
}
