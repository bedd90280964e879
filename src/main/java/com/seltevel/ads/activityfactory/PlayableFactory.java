/*
 * Builds the launch intent and picks the layout for a playable ad; every keyword resolves to
 * PlayableDefault and its phone or tablet default layout, with the form factor taken from
 * Data.isTablet.
 */
package com.seltevel.ads.activityfactory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.seltevel.R;
import com.seltevel.ads.activity.playable.PlayableDefault;
import com.seltevel.ads.models.AdModel;
import com.seltevel.tools.utils.Data;

public class PlayableFactory {
    private final String LAYOUT_KEYWORD_DEFAULT = "default";

    public static Intent getActivityIntent(Context context, AdModel adModel) {
        switch (adModel.getCreativeLayoutKeyword()) {

        }

        // NEW_TASK lets the activity start from a non-activity context such as the application
        // context; the model travels under the extra key "ad_model", so reading it back needs that
        // same key.
        return new Intent(context, PlayableDefault.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("ad_model", adModel);

    }

    public static int getLayoutID(Activity activity, AdModel adModel) {
        String creativeLayout = adModel.getCreativeLayoutKeyword();
        boolean isTablet = Data.isTablet(activity);
        switch (creativeLayout) {
            default:
                if (isTablet) {
                    return R.layout.activity_playable_tablet_default;
                } else {
                    return R.layout.activity_playable_phone_default;
                }
        }
    }
}
