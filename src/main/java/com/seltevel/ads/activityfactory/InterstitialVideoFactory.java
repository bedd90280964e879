/*
 * Starts the video interstitial screen and chooses its layout: getActivityIntent wraps an AdModel
 * in an Intent for VideoInterstitialDefault under the "ad_model" extra, and getLayoutID maps the
 * same model's creative layout keyword and the device's tablet check to one of ten layout
 * resources, a phone and a tablet variant for each of four keywords and for the fallback.
 */
package com.seltevel.ads.activityfactory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.seltevel.R;
import com.seltevel.ads.activity.videointerstitial.VideoInterstitialDefault;
import com.seltevel.ads.models.AdModel;
import com.seltevel.tools.utils.Data;

public class InterstitialVideoFactory {
    /**
     * Matched exactly and case-sensitively by the switch below, so "GreenV1" falls through to the
     * default layouts.
     */
    private static final String LAYOUT_KEYWORD_GREENV1 = "greenv1";
    private static final String LAYOUT_KEYWORD_PINKV1 = "pinkv1";
    private static final String LAYOUT_KEYWORD_PURPLEV1 = "purplev1";
    private static final String LAYOUT_KEYWORD_RAINBOWV1 = "rainbowv1";

    public static Intent getActivityIntent(Context context, AdModel adModel) {
        // FLAG_ACTIVITY_NEW_TASK lets this intent start from a non-Activity context such as the
        // application context.
        return new Intent(context, VideoInterstitialDefault.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("ad_model", adModel);
    }

    /**
     * Each colour keyword has its own layouts; any other keyword, including "default", gets the
     * default phone or tablet layout.
     */
    public static int getLayoutID(Activity activity, AdModel adModel) {
        String creativeLayout = adModel.getCreativeLayoutKeyword();
        boolean isTablet = Data.isTablet(activity);
        // A null keyword makes this String switch throw NullPointerException, so the model must
        // carry a non-null keyword. Example: "pinkv1" on a screen whose size class is large or
        // above returns the tablet pinkv1 layout.
        switch (creativeLayout) {
            case LAYOUT_KEYWORD_GREENV1:
                return isTablet ? R.layout.activity_interstitial_video_tablet_greenv1 : R.layout.activity_interstitial_video_phone_greenv1;
            case LAYOUT_KEYWORD_PINKV1:
                return isTablet ? R.layout.activity_interstitial_video_tablet_pinkv1 : R.layout.activity_interstitial_video_phone_pinkv1;
            case LAYOUT_KEYWORD_PURPLEV1:
                return isTablet ? R.layout.activity_interstitial_video_tablet_purplev1 : R.layout.activity_interstitial_video_phone_purplev1;
            case LAYOUT_KEYWORD_RAINBOWV1:
                return isTablet ? R.layout.activity_interstitial_video_tablet_rainbowv1 : R.layout.activity_interstitial_video_phone_rainbowv1;
            default:
                return isTablet ? R.layout.activity_interstitial_video_tablet_default : R.layout.activity_interstitial_video_phone_default;
        }
    }
}
