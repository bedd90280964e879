package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * Joins the code's hidden texts, each given encoded with its key, to the texts built around them.
 */
public abstract class StringFormatter {

    public static String format(String text, String key, StringBuilder builder) {
        return builder.append(StringFog.decrypt(text, key)).toString();
    }

    public static String format(String text, String key, String prefix) {
        return prefix + StringFog.decrypt(text, key);
    }

    public static String format(String text, String key, StringBuilder builder, String suffix) {
        return build(text, key, builder, suffix).toString();
    }

    public static StringBuilder build(String text, String key, StringBuilder builder, String suffix) {
        return builder.append(StringFog.decrypt(text, key)).append(suffix);
    }
}
