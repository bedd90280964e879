/*
 * Gathers screen queries in one class: four methods forward to SdkDeviceUtils or Utils, while dp
 * conversion, density and orientation read Android's resources directly.
 */
package com.cymevia.general.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.TypedValue;

public class ScreenUtils {

    public static int getScreenSize(Context context, boolean isWidth) {
        return SdkDeviceUtils.getScreenSize(context, isWidth);
    }

    public static Point getScreenSize(Context context) {
        return Utils.getScreenSize(context);
    }

    public static boolean getIsTablet(Context context) {
        return Utils.isTablet(context);
    }

    public static double getDeviceScreenSizeInInches(Context context) {
        return Utils.getDeviceScreenSizeInInches(context);
    }

    public static float convertDpToPixel(float dp) {
        // Uses the system display metrics rather than a context's, so no Context is needed; at
        // density 2.0, 16 dp gives 32 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int getDensityDpi(Context context) {
        // The dots-per-inch bucket, for example 160 on a medium-density screen or 480 on an xxhdpi
        // one.
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /** 1 in portrait, 2 in landscape. */
    public static int getScreenOrientation(Activity activity) {
        return activity.getResources().getConfiguration().orientation;
    }
}
