package com.cymevia.general.enums;

/** What a content item does when clicked; the waterfall gives it as the item's "type" number. */
public enum ContentType {
    NONE,
    EXTERNAL_BROWSER_URL,
    WEB_GAME_URL,
    WEBSITE_URL,
    GOOGLE_PLAY_APPLICATION,
    PROMOTED_PLAY_APPLICATION,
    HTML,
    ROVIO_ITEM;

    public static ContentType getTypeByValue(int value) {
        ContentType[] types = values();
        return value > 0 && value < types.length ? types[value] : NONE;
    }
}
