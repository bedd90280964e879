// Stand-in for the string-obfuscation runtime that the ad-quality SDK's build linked in (StringFog). The code's
// hidden strings are emptied, so this decodes nothing: it returns its first argument unchanged.
package com.ironsource.adqualitysdk.sdk;

public final class StringFog {

    public static String decrypt(String data, String key) {
        return data;
    }
}
