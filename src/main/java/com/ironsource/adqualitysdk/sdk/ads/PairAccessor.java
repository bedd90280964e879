/*
 * Static helpers that read the first or second component of an android.util.Pair held at index 0
 * of a values list. The typed lookup is done by the inherited ListUtils.getTypedAt.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.util.Pair;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class PairAccessor extends ListUtils {

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static Object getSecond(ArrayList values) {
        return getTypedAt(values, 0, Pair.class).second;
    }

    public static Object getFirst(ArrayList values) {
        final Pair pair = getTypedAt(values, 0, Pair.class);
        return pair.first;
    }
}
