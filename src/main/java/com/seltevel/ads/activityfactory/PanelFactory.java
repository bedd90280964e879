/*
 * Chooses, from an ad's creative layout keyword and whether the device counts as a tablet, the
 * panel controller and layout resource for a panel ad. GetController returns a PanelDefault for
 * every keyword, while GetLayoutID maps rainbowv1 to its own phone or tablet layout and any other
 * keyword to the default pair.
 */
package com.seltevel.ads.activityfactory;

import android.app.Activity;

import com.seltevel.R;
import com.seltevel.ads.activity.panel.Panel;
import com.seltevel.ads.activity.panel.PanelDefault;
import com.seltevel.ads.models.AdModel;
import com.seltevel.tools.utils.Data;

public class PanelFactory {
    private final String LAYOUT_KEYWORD_DEFAULT = "default";
    /**
     * Matched case-sensitively against the model's keyword, so only this exact lowercase string
     * selects the rainbowv1 layouts.
     */
    private static final String LAYOUT_KEYWORD_RAINBOWV1 = "rainbowv1";


    public static Panel GetController(Activity activity, AdModel adModel) {
        switch (adModel.getCreativeLayoutKeyword()) {

        }
        return new PanelDefault(activity, adModel);
    }

    public static int GetLayoutID(Activity activity, AdModel adModel) {
        String creativeLayout = adModel.getCreativeLayoutKeyword();
        boolean isTablet = Data.isTablet(activity);
        switch (creativeLayout) {
            case LAYOUT_KEYWORD_RAINBOWV1:
                if (isTablet) {
                    return R.layout.activity_panel_button_tablet_rainbowv1;
                } else {
                    return R.layout.activity_panel_button_phone_rainbowv1;
                }
            default:
                if (isTablet) {
                    return R.layout.activity_panel_button_tablet_default;
                } else {
                    return R.layout.activity_panel_button_phone_default;
                }
        }
    }
}
