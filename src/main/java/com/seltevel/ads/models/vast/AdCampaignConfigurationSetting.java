/*
 * Holds one campaign setting as a raw string key and value, and reads the value as a boolean,
 * falling back to the caller's default when the text is not recognised.
 */
package com.seltevel.ads.models.vast;

import java.io.Serializable;

public class AdCampaignConfigurationSetting implements Serializable {
    public static final String KEY_VIDEO_SHOW_INSTALL_BUTTON = "video_show_install_button";
    public static final String KEY_VIDEO_CLICK_LINKS_TO_STORE = "video_click_links_to_store";

    public final String Key;
    private final String value;

    public AdCampaignConfigurationSetting(String key, String value) {
        this.Key = key;
        this.value = value;
    }

    /**
     * Matching ignores case, so "1" or "TRUE" give true and "0" or "False" give false; null, empty
     * or any other text such as "yes" returns defaultValue.
     */
    public boolean getValueBoolean(boolean defaultValue) {
        if (value == null || value.isEmpty())
            return defaultValue;
        if ("1".equalsIgnoreCase(value) || "true".equalsIgnoreCase(value))
            return true;
        else if ("0".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value))
            return false;
        else return defaultValue;
    }
}
