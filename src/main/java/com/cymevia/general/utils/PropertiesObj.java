package com.cymevia.general.utils;

import org.json.JSONObject;

/** The SDK's configuration: the "data" object of the server's initSDK answer. */
public class PropertiesObj {
    private static final int DEFAULT_MAX_THROTTLE_TIME = 30;

    private final JSONObject mData;

    public PropertiesObj(JSONObject data) {
        mData = data != null ? data : new JSONObject();
    }

    public JSONObject getData() {
        return mData;
    }

    public String getInterstitialHtmlLink() {
        return mData.optString("interstitial_html_link", null);
    }

    public String getRtbPlayerHtmlLink() {
        return mData.optString("rtb_player_html_link", null);
    }

    public int getMaxThrottleTime() {
        return mData.optInt("max_throttle_time", DEFAULT_MAX_THROTTLE_TIME);
    }

    /** The default page for a waterfall item of the given HTML type (vast, mraid, double_click, super_awesome, javascript). */
    public String getInterstitialDefaultLinkForType(String type) {
        JSONObject links = mData.optJSONObject("interstitial_default_links");
        return links != null ? links.optString(type, null) : null;
    }
}
