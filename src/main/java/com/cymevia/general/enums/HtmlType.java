package com.cymevia.general.enums;

/** The kind of an HTML item's ad; the waterfall gives it as the number ext.html_type. */
public enum HtmlType {
    NONE,
    VAST,
    MRAID,
    DOUBLE_CLICK,
    SUPER_AWESOME,
    JAVASCRIPT;

    public static HtmlType getTypeByValue(int value) {
        HtmlType[] types = values();
        return value > 0 && value < types.length ? types[value] : NONE;
    }

    public static int getValueFromType(HtmlType type) {
        return type.ordinal();
    }
}
