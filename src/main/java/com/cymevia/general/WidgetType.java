package com.cymevia.general;

/** The ad widgets, with the widget_type value that the server and the ad pages know them by. */
public enum WidgetType {
    WIDGET_TYPE_BANNER("banner"),
    WIDGET_TYPE_INTERSTITIAL("interstitial"),
    WIDGET_TYPE_INTERSTITIAL_REWARDED("rewarded");

    private final String mStringValue;

    WidgetType(String stringValue) {
        mStringValue = stringValue;
    }

    public String getStringValue() {
        return mStringValue;
    }
}
