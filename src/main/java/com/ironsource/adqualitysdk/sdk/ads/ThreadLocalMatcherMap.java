/*
 * Gives each thread its own empty HashMap from Pattern to Matcher, so cached Matchers are never
 * shared between threads.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ThreadLocalMatcherMap extends ThreadLocal<HashMap<Pattern, Matcher>> {
    @Override
    public final HashMap<Pattern, Matcher> initialValue() {
        return new HashMap<Pattern, Matcher>();
    }
}
