/*
 * Event record built from one JSON object. Its string fields are read with optString and passed
 * through StringInterner.intern, the ad type is parsed from a numeric string, and an optional
 * nested object and array are kept.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdEvent {
    public final String id;
    public ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
    public final JSONObject data;
    public final String source;
    public final String tag;
    public final List items;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public AdEvent(JSONObject json) {
        id = StringInterner.intern(json.optString(StringFog.decrypt("", "")));
        String adTypeCode = StringInterner.intern(json.optString(StringFog.decrypt("", "")));
        // A missing key makes optString return an empty string, which leaves adType at UNKNOWN; a
        // non-numeric value makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(adTypeCode)) {
            adType = ISAdQualityAdType.fromInt(Integer.parseInt(adTypeCode));
        }
        data = json.optJSONObject(StringFog.decrypt("", ""));
        JSONArray itemsArray = json.optJSONArray(StringFog.decrypt("", ""));
        // A missing array yields an empty list, so items is never null, while data stays null when
        // its key is absent.
        items = itemsArray != null ? JsonUtils.toList(itemsArray) : new ArrayList<>();
        source = StringInterner.intern(json.optString(StringFog.decrypt("", "")));
        tag = StringInterner.intern(json.optString(StringFog.decrypt("", "")));
    }
}
