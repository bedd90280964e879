/*
 * Holds one displayable content entry built from a single row of the content_items array, reading
 * each value at the column index the header map gives for its key. Keys absent from the map leave
 * the constructor defaults: a white background, a grey text colour, a ratio of 0.5, empty extra
 * parameters and no impression URL. After parsing, a white background is swapped for a per-type
 * colour, and the extra-parameters object later answers the HTML type and URL queries. ContentData
 * assigns the on-screen index once all rows are built.
 */
package com.cymevia.general.structure;

import android.graphics.Color;

import com.cymevia.general.enums.ContentType;
import com.cymevia.general.enums.HtmlType;
import com.cymevia.general.utils.KPLogger;
import com.cymevia.general.utils.Utils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContentItem {
    private static final String ADVERTISER_KEY = "advertiser_id";
    private static final String BG_COLOR_KEY = "bg_color";
    private static final String CONTENT_TYPE_KEY = "type";
    private static final String DATA_KEY = "data";
    private static final String EXTERNAL_PARAMETERS__KEY = "ext";
    private static final String ID_KEY = "id";
    private static final String IMAGE_RATIO_KEY = "img_ratio";
    private static final String LANG_KEY = "lang";
    private static final String PROMOTED_KEY = "promoted";
    private static final String SEC_THUMB_KEY = "sec_thumb";
    private static final String THIRD_PARTY_IMPRESSION_URL = "impUrl";
    private static final String THUMB_KEY = "thumb";
    private static final String TITLE_KEY = "title";
    private String mAdvertiserID;
    public float mMainThumbImageRatio;

    @SuppressWarnings("unused")
    private String mId, mData, mLang, mTiltle;
    private ContentType mContentType = ContentType.NONE;
    private int[] mMainThumbSize;
    private JSONObject mExtraParameters;
    private String mImpUrl;
    private JSONArray mJSONitem;
    private int mPalliteBgColor, mPalliteTextColor;
    @SuppressWarnings("unused")
    private String mThumb;
    public String mSecThumb;
    private boolean mPromoted;

    // index of the item as shown on screen
    @SuppressWarnings("unused")
    private int mRealViewIndex;

    /**
     * Used when an item is assembled through the setters rather than parsed; it sets the same
     * defaults as the parsing constructor and leaves the JSON row empty.
     */
    public ContentItem() {
        mImpUrl = null;
        mJSONitem = new JSONArray();
        mExtraParameters = new JSONObject();
        mMainThumbImageRatio = 0.5f;
        mPalliteBgColor = Color.WHITE;
        mPalliteTextColor = Color.parseColor("#484848");
    }

    /**
     * keys must be non-null whenever item is non-null, because containsKey is called on it without
     * a check; a null item gives a default item with no fields read.
     */
    public ContentItem(JSONArray item, HashMap<String, Integer> keys) {
        mImpUrl = null;
        mJSONitem = new JSONArray();
        mExtraParameters = new JSONObject();
        mMainThumbImageRatio = 0.5f;
        mPalliteBgColor = Color.WHITE;
        mPalliteTextColor = Color.parseColor("#484848");
        if (item != null) {
            mJSONitem = item;
            if (keys.containsKey(ID_KEY))
                mId = item.optString(keys.get(ID_KEY), "");
            if (keys.containsKey(THUMB_KEY)) {
                mThumb = item.optString(keys.get(THUMB_KEY), "");
                mThumb = Utils.fixUrlLink(mThumb);
            }
            if (keys.containsKey(SEC_THUMB_KEY)) {
                mSecThumb = item.optString(keys.get(SEC_THUMB_KEY), "");
                mSecThumb = Utils.fixUrlLink(mSecThumb);
            }
            if (keys.containsKey(CONTENT_TYPE_KEY)) {
                try {
                    // A missing or non-numeric type cell is read as -1 before the lookup, and any
                    // exception from the lookup resets the type to NONE.
                    mContentType = ContentType.getTypeByValue(item.optInt(keys.get(CONTENT_TYPE_KEY), -1));
                } catch (Exception e) {
                    KPLogger.e("Error parsing single content item Action : \n" + e.getMessage());
                    mContentType = ContentType.NONE;
                }
            }
            if (keys.containsKey(DATA_KEY))
                mData = item.optString(keys.get(DATA_KEY), "");
            if (keys.containsKey(TITLE_KEY))
                mTiltle = item.optString(keys.get(TITLE_KEY), "");
            if (keys.containsKey(LANG_KEY))
                mLang = item.optString(keys.get(LANG_KEY), "");
            // Falls back to "0" when the row has no such cell.
            if (keys.containsKey(ADVERTISER_KEY))
                mAdvertiserID = item.optString(keys.get(ADVERTISER_KEY), "0");
            // Only a value that reads as the integer 1 marks the item as promoted; any other value
            // or a missing cell gives false.
            if (keys.containsKey(PROMOTED_KEY))
                mPromoted = item.optInt(keys.get(PROMOTED_KEY), 0) == 1 ? true : false;
            if (keys.containsKey(BG_COLOR_KEY)) {
                // An unparseable colour string leaves the white default in place.
                String color = item.optString(keys.get(BG_COLOR_KEY), "#ffffff");
                if (color != null) {
                    try {
                        mPalliteBgColor = Color.parseColor(color);
                    } catch (Exception e) {
                    } // do nothing, will be white default
                }
            }
            // The test compares against white itself, so an explicit "#ffffff" from the server is
            // also replaced. Example: a WEBSITE_URL item with no bg_color gets #f8a850, while
            // types not listed here keep white.
            if (mPalliteBgColor == Color.WHITE) // white as not set, sett default color according to type
            {
                if (mContentType != null) {
                    try {
                        if (mContentType == ContentType.EXTERNAL_BROWSER_URL || mContentType == ContentType.WEB_GAME_URL)
                            mPalliteBgColor = Color.parseColor("#b0d63a");
                        else if (mContentType == ContentType.WEBSITE_URL)
                            mPalliteBgColor = Color.parseColor("#f8a850");
                        else if (mContentType == ContentType.GOOGLE_PLAY_APPLICATION || mContentType == ContentType.PROMOTED_PLAY_APPLICATION)
                            mPalliteBgColor = Color.parseColor("#4aaed3");
                    } catch (Exception e) {
                    }
                }
            }
            // optDouble without a fallback yields NaN for a missing or non-numeric cell, and that
            // NaN replaces the 0.5 default.
            if (keys.containsKey(IMAGE_RATIO_KEY))
                mMainThumbImageRatio = (float) item.optDouble(keys.get(IMAGE_RATIO_KEY));
            // optJSONObject gives null when the cell is not an object, so mExtraParameters can
            // become null; both HTML getters check for that.
            if (keys.containsKey(EXTERNAL_PARAMETERS__KEY))
                mExtraParameters = item.optJSONObject(keys.get(EXTERNAL_PARAMETERS__KEY));
            // The impression URL stays null when the cell is absent.
            if (keys.containsKey(THIRD_PARTY_IMPRESSION_URL))
                mImpUrl = item.optString(keys.get(THIRD_PARTY_IMPRESSION_URL), null);
        }
    }

    public void setAdvertiserID(String advertiserID) {
        mAdvertiserID = advertiserID;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public ContentType getContentType() {
        return mContentType;
    }

    public String getData() {
        return mData;
    }

    public void setData(String data) {
        mData = data;
    }

    public String getName() {
        return mTiltle;
    }

    public void setName(String title) {
        mTiltle = title;
    }

    public boolean isPromoted() {
        return mPromoted;
    }

    public void setIsPromoted(boolean isPromoted) {
        this.mPromoted = isPromoted;
    }

    public void setContentType(ContentType action) {
        this.mContentType = action;
    }

    /**
     * ContentData sets this after all rows are parsed, so it counts only rows that built
     * successfully; it is 0 until then.
     */
    public int getRealViewIndex() {
        return mRealViewIndex;
    }

    public void setRealViewIndex(int realViewIndex) {
        this.mRealViewIndex = realViewIndex;
    }

    /**
     * The raw row this item was read from, or an empty array when none was given.
     */
    public JSONArray getJSONitem() {
        return mJSONitem;
    }

    public JSONObject getExtraParameters() {
        return mExtraParameters;
    }

    /**
     * Reads html_type from the extra parameters and uses NONE's own value as the fallback; a null
     * parameters object gives NONE directly.
     */
    public HtmlType getHtmlType() {
        HtmlType type = HtmlType.NONE;
        if (mExtraParameters != null)
            type = HtmlType.getTypeByValue(mExtraParameters.optInt("html_type", HtmlType.getValueFromType(HtmlType.NONE)));
        return type;
    }

    /**
     * Returns null when there are no extra parameters or no html_url entry.
     */
    public String getHTMLUrl() {
        String url = null;
        if (mExtraParameters != null)
            url = mExtraParameters.optString("html_url", null);
        return url;
    }
}
