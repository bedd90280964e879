/*
 * Carries a lock icon's name and icon URL, filled either from a row of a keyed JSON array or from
 * a JSON object with its own field names. Either constructor logs parse failures and leaves unread
 * fields null. The setters can fill or replace the fields later.
 */
package com.cymevia.general.structure;

import android.content.Context;

import com.cymevia.general.utils.KPLogger;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class LockIconData {

    private final String TAG = "LockIconData";
    private String mIconURL;
    private String mName;

    /**
     * Constructor.
     *
     * @param item    This {@link LockIconData} JSONArray array.
     * @param keysMap The keys map for each value inside the array.
     */
    public LockIconData(JSONArray item, HashMap<String, Integer> keysMap) {
        if (item != null && keysMap != null) {
            try {
                // Both lookups run before any read, so a key missing from the map unboxes null and
                // throws, leaving both fields null. If only the icon cell read fails, the name is
                // already set.
                int nameIdentifier = keysMap.get("name");
                int iconIdentifier = keysMap.get("icon");
                mName = item.getString(nameIdentifier);
                mIconURL = item.getString(iconIdentifier);
            } catch (Exception e) {
                KPLogger.e(TAG, "Error creating lock icon data: " + e.getMessage());
            }
        }
    }

    /**
     * Constructor.
     *
     * @param context    Context instance.
     * @param lockObject {@link LockIconData} JSONObject.
     */
    public LockIconData(Context context, JSONObject lockObject) {
        if (lockObject != null) {
            try {
                // Each field is read only when present and not JSON null, so either field can stay
                // null on its own.
                if (lockObject.has("LockIconOnFS")
                        && !lockObject.isNull("LockIconOnFS")) {
                    mIconURL = lockObject.getString("LockIconOnFS");
                }
                if (lockObject.has("LockIconName")
                        && !lockObject.isNull("LockIconName")) {
                    mName = lockObject.getString("LockIconName");
                }
            } catch (Exception e) {
                KPLogger.e(TAG, "Error creating lock icon data: " + e.getMessage());
            }
        }
    }

    public void setIconURL(String iconURL) {
        mIconURL = iconURL;
    }

    public String getIconURL() {
        return mIconURL;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getName() {
        return mName;
    }
}
