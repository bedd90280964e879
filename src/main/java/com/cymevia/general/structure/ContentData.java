/*
 * Parses a JSON response whose data.content_items array holds a header row of key names followed
 * by one row per item, and turns each later row into a ContentItem through a shared key-to-column
 * map. decodeResponse fills the item list, the raw array and that map, and the getters expose them
 * afterwards. The setters let callers fill or adjust the same state directly.
 */
package com.cymevia.general.structure;

import com.cymevia.general.utils.KPLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentData implements Serializable {
    private static String CONTENT_ITEMS_KEY = "content_items";
    private static String DATA_KEY = "data";
    private ArrayList<ContentItem> mItems;
    private JSONArray mItemsJsonArray;
    private HashMap<String, Integer> mKeysMap; // a hash map of json items key and index to get each value from full json
    private String mWidgetType;
    private String mStyleID;

    public ContentData() {
        mItemsJsonArray = new JSONArray();
        mKeysMap = null;
        mWidgetType = null;
        mStyleID = null;
    }

    /**
     * The list stays null until decodeResponse reaches a content_items entry or setContentItems
     * runs, and an empty list also counts as nothing to show.
     */
    public boolean isHasContentToShow() {
        return mItems != null && !mItems.isEmpty();
    }

    public ArrayList<ContentItem> getContentDataItems() {
        return mItems;
    }

    /**
     * Example: content_items [["id","title"],["7","A"],["8","B"]] gives the map {id=0,title=1} and
     * two items with view indexes 0 and 1. When success is false or content_items is absent,
     * nothing is changed. Any other failure outside a single row is logged and keeps whatever was
     * already assigned.
     */
    public void decodeResponse(final String response) {
        try {
            JSONObject tree = new JSONObject(response);
            if (tree.optBoolean("success")) {
                JSONObject contentData = tree.optJSONObject(DATA_KEY);
                if (contentData != null && contentData.has(CONTENT_ITEMS_KEY)) {
                    // The list is created before the array is checked, so once content_items
                    // exists the list is non-null even if no row parses.
                    mItems = new ArrayList();
                    mItemsJsonArray = contentData.optJSONArray(CONTENT_ITEMS_KEY);
                    if (mItemsJsonArray != null && mItemsJsonArray.length() > 0) {
                        HashMap<String, Integer> map = new LinkedHashMap<>();
                        // Row 0 must itself be an array; otherwise getJSONArray throws, the outer
                        // catch logs it, and the list stays empty.
                        JSONArray keys = mItemsJsonArray.getJSONArray(0); // get json array key names for each item
                        if (keys != null && keys.length() > 0) {
                            for (int i = 0; i < keys.length(); i++)
                                map.put(keys.getString(i), i);
                        }
                        if (!map.isEmpty()) {
                            // The map is replaced only when the header yields at least one key, so
                            // an empty header keeps any earlier map.
                            mKeysMap = map;
                            for (int i = 1; i < mItemsJsonArray.length(); i++) // first items is only the keys, from index 1
                            {
                                // A bad row is logged and skipped without stopping the rest, and
                                // view indexes are numbered afterwards, so skipped rows leave no
                                // gaps.
                                try {
                                    JSONArray itemJsonArray = mItemsJsonArray.getJSONArray(i);
                                    ContentItem item = new ContentItem(itemJsonArray, map);
                                    mItems.add(item);
                                } catch (JSONException e) {
                                    KPLogger.d("Error parsing Content data item!");
                                }
                            }
                        }
                    }
                    // set index for each content item
                    for (int i = 0; i < mItems.size(); i++)
                        mItems.get(i).setRealViewIndex(i);
                }
            }
        } catch (Exception e) {
            KPLogger.d("Error parsing Content data object!\n" + e.getMessage());
        }
    }

    public JSONArray getItemsJsonArray() {
        return mItemsJsonArray;
    }

    public HashMap<String, Integer> getmKeysMap() {
        return mKeysMap;
    }

    public void setWidgetType(String widgetType) {
        this.mWidgetType = widgetType;
    }

    public String getStyleID() {
        return mStyleID;
    }

    public void setStyleID(String styleID) {
        this.mStyleID = styleID;
    }

    public void setContentItems(ArrayList<ContentItem> items) {
        mItems = items;
    }
}
