/*
 * Holds a request's name, value, type and an extra string, and renders them as one delimited text.
 * getPrefix starts from a fixed string and, while prefixEnabled is set, adds a separator and a
 * prefix read from the shared SdkConfig settings. describe and formatWith both begin with that
 * prefix and join the fields with fixed separators. formatWith also places a caller's tag next to
 * the TAG segment.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public abstract class BaseRequest {
    public static final String SEPARATOR = StringFog.decrypt("", "");
    public static final String TAG;

    public final String name;
    public final String value;
    public final String type;
    /**
     * extra is the only field that can change after construction.
     */
    public String extra;

    public boolean prefixEnabled;
    public boolean active;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        TAG = StringFog.decrypt("", "");
    }

    public BaseRequest(String name, String value, String type, String extra) {
        this.name = name;
        this.value = value;
        this.type = type;
        this.extra = extra;

        // New requests start with both flags on, so copies must carry them over explicitly.
        this.prefixEnabled = true;
        this.active = true;
    }

    public final String getPrefix() {
        String prefix = StringFog.decrypt("", "");
        if (prefixEnabled) {
            SdkConfig sdkConfig = SdkConfig.getInstance();
            JSONObject settings;
            synchronized (sdkConfig) {
                // Only the settings reference is read under the lock; the lookup below runs after
                // the lock is released.
                settings = sdkConfig.json;
            }
            String keyPrefix = settings.optString(((SdkManagerImpl) sdkConfig).paramKey);
            // org.json's optString returns an empty string for an absent key, so a missing setting
            // leaves the base prefix unchanged.
            if (!TextUtils.isEmpty(keyPrefix)) {
                prefix = StringFormatter.format("qA==\n", "h8Sv6DJDUPI=\n",
                        new StringBuilder().append(prefix).append(SEPARATOR).append(keyPrefix));
            }
        }
        return prefix;
    }

    public String describe() {
        return getPrefix() + name + StringFog.decrypt("", "") + value
                + StringFog.decrypt("", "") + TAG
                + StringFog.decrypt("", "") + type
                + StringFog.decrypt("", "") + extra;
    }

    /**
     * Builds the same fields as describe, but the caller's tag is added directly after the TAG
     * segment, ahead of the value.
     */
    public final String formatWith(String tag) {
        String prefix = getPrefix();
        StringBuilder builder = new StringBuilder().append(prefix).append(name)
                .append(StringFog.decrypt("", ""));
        String segment = TAG;
        return StringFormatter.build("", "",
                StringFormatter.build("", "", builder.append(segment), tag)
                .append(StringFog.decrypt("", "")).append(value), segment)
                .append(StringFog.decrypt("", "")).append(type)
                .append(StringFog.decrypt("", "")).append(extra).toString();
    }
}
