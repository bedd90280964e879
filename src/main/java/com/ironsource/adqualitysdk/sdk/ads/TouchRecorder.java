/*
 * Task that records where and when a touch happened on screen and stores it as the
 * OverlayManager's last touch. Coordinates outside the device size reported by DeviceInfoCollector
 * are logged and dropped. Any failure is logged and not rethrown.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Calendar;

/**
 * {@code TouchRecorder} stores the raw coordinates and times of a touch
 * event on the {@link OverlayManager}, ignoring touches outside the
 * screen bounds.
 */
public final class TouchRecorder extends RunnableTask {

    public final OverlayManager overlayManager;
    public final MotionEvent event;

    public TouchRecorder(final OverlayManager overlayManager, final MotionEvent event) {
        this.overlayManager = overlayManager;
        this.event = event;
    }

    @Override
    public void execute() {
        try {
            // Raw coordinates are relative to the screen, and rounding (for example, 10.5 to 11)
            // gives whole pixels for the bounds check.
            int rawX = Math.round(event.getRawX());
            int rawY = Math.round(event.getRawY());

            // The edges count as inside: with a width of 1080, an x of 1080 is kept and 1081 is
            // rejected. A missing width or height key reads as 0 through optInt.
            boolean outsideView = rawX < 0 || rawY < 0
                    || rawX > JsonUtils.copyJsonObject(DeviceInfoCollector.getDefaultInfo(), false).optInt(DeviceInfoCollector.widthKey)
                    || rawY > JsonUtils.copyJsonObject(DeviceInfoCollector.getDefaultInfo(), false).optInt(DeviceInfoCollector.heightKey);

            if (outsideView) {
                Log2.warn(StringFog.decrypt("", ""),
                        StringFog.decrypt("",
                                "") + rawX + StringFog.decrypt("", "") + rawY
                                + StringFog.decrypt("", ""));
                return;
            }

            // Stores both wall-clock milliseconds and elapsedRealtime, and the second is not
            // affected by changes to the clock.
            RetryPolicy state = new RetryPolicy(
                    rawX,
                    rawY,
                    Calendar.getInstance().getTimeInMillis(),
                    SystemClock.elapsedRealtime()
            );

            synchronized (overlayManager) {
                overlayManager.lastTouch = state;
            }
        } catch (Throwable t) {
            ErrorLogger.log(StringFog.decrypt("", ""),
                    StringFog.decrypt("", ""), t, false);
        }
    }
}
