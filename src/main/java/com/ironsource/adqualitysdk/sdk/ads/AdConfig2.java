/*
 * Builds an ad configuration, including the inherited TrackingOptions fields, from a JSON object.
 * Every value is read with opt calls, so a missing key gives a default (an empty string, false, or
 * -1 for priority) instead of throwing.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConfig2 extends TrackingOptions {
    public final String name;
    public final int priority;
    public final boolean preload;
    public final String type;
    public boolean enabled = false;

    public AdConfig2(JSONObject json) {
        this.name = json.optString(StringFog.decrypt("", ""));
        this.type = json.optString(StringFog.decrypt("", ""));
        // A value of -1 marks an absent or non-integer priority.
        this.priority = json.optInt(StringFog.decrypt("", ""), -1);
        this.preload = json.optBoolean(StringFog.decrypt("", ""));
        this.enabled = json.optBoolean(StringFog.decrypt("", ""));
        this.sessionId = json.optString(StringFog.decrypt("", ""));
        boolean empty = TextUtils.isEmpty(json.optString(StringFog.decrypt("", "")));
        // adViews is null when this string is missing or empty. Otherwise it is split on a
        // separator into a fixed-size list.
        this.adViews = empty ? null : Arrays.asList(json.optString(StringFog.decrypt("", "")).split(StringFog.decrypt("", "")));
        this.useHashAsId = json.optBoolean(StringFog.decrypt("", ""));
        // Unlike the other flags, this one defaults to true when its key is absent.
        this.hasSessionId = json.optBoolean(StringFog.decrypt("", ""), true);
        // True if any of three inputs is set: a non-empty string or either of two boolean keys.
        this.sendWithoutViews = !TextUtils.isEmpty(json.optString(StringFog.decrypt("", ""))) || json.optBoolean(StringFog.decrypt("", "")) || json.optBoolean(StringFog.decrypt("", ""));
        this.collectAll = json.optBoolean(StringFog.decrypt("", ""));
        this.useSecureSession = json.optBoolean(StringFog.decrypt("", ""));
        this.trackLayoutChanges = json.optBoolean(StringFog.decrypt("", ""));
        this.perObjectTrackers = json.optBoolean(StringFog.decrypt("", ""));
        this.runOnMainThread = json.optBoolean(StringFog.decrypt("", ""));
        // When an array is present under this key, its non-null elements are collected; for
        // example, [a, null, b] gives [a, b].
        JSONArray array = json.optJSONArray(StringFog.decrypt("", ""));
        ArrayList arrayList = null;
        if (array != null) {
            arrayList = new ArrayList();
            int i = 0;
            while (i < array.length()) {
                Object item = array.opt(i);
                if (item != null) {
                    arrayList.add(item);
                }
                i++;
            }
        }
        // A present array replaces the split string list, even when the array is empty.
        if (arrayList != null) {
            this.adViews = arrayList;
        }
    }
}
