/*
 * Unpacks script-style argument lists and forwards them to StringUtils or to the shared
 * ObjectGraphScanner. In both regex helpers, argument 1 may be a single pattern string or a list
 * of patterns, which are tried in list order. queryMatchingAds sets up ScanOptions around a
 * StringValueMatcher, scans from a root object and returns what the scan collected.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;

public final class StringCommands extends ListUtils {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static boolean isGzipValid(ArrayList arrayList) {
        // Returns false on the main thread, because the StringUtils check refuses to run there.
        return StringUtils.isGzipBase64((String) getTypedAt(arrayList, 0, String.class));
    }

    public static String decompressString(ArrayList arrayList) {
        return StringUtils.decompressBase64((String) getTypedAt(arrayList, 0, String.class));
    }

    /**
     * Returns -1, 0 or 1 by comparing the version string in argument 0 with the one in argument 1.
     */
    public static int compareVersions(ArrayList arrayList) {
        return StringUtils.compareVersionStrings((String) getTypedAt(arrayList, 0, String.class), (String) getTypedAt(arrayList, 1, String.class));
    }

    public static String extractFirstMatch(ArrayList arrayList) {
        String str = (String) getTypedAt(arrayList, 0, String.class);
        // Argument 2 is optional and defaults to true, which makes findFirstMatch wrap each
        // pattern before matching.
        boolean booleanValue = arrayList.size() > 2 ? ((Boolean) getTypedAt(arrayList, 2, Boolean.class)).booleanValue() : true;
        Object obj = arrayList.get(1);
        if (obj instanceof String) {
            return StringUtils.findFirstMatch(str, (String) getTypedAt(arrayList, 1, String.class), booleanValue);
        }
        // With a list, patterns are tried in order and the first one that matches wins; the method
        // returns null if none match.
        JSONArray jSONArray = new JSONArray((Collection) getTypedAt(arrayList, 1, List.class));
        for (int i = 0; i < jSONArray.length(); i++) {
            String findFirstMatch = StringUtils.findFirstMatch(str, jSONArray.optString(i), booleanValue);
            if (findFirstMatch != null) {
                return findFirstMatch;
            }
        }
        return null;
    }

    public static ArrayList extractAllMatches(ArrayList arrayList) {
        String str = (String) getTypedAt(arrayList, 0, String.class);
        Object obj = arrayList.get(1);
        if (obj instanceof String) {
            // Patterns are never wrapped here, and firstOnly is false, so all capture groups of
            // all matches are returned.
            return StringUtils.findMatches(str, (String) getTypedAt(arrayList, 1, String.class), false);
        }
        JSONArray jSONArray = new JSONArray((Collection) getTypedAt(arrayList, 1, List.class));
        ArrayList results = new ArrayList();
        for (int i = 0; i < jSONArray.length(); i++) {
            // Results from each pattern are appended in pattern order, and duplicates are kept.
            results.addAll(StringUtils.findMatches(str, jSONArray.optString(i), false));
        }
        return results;
    }

    public static ArrayList queryMatchingAds(ArrayList arrayList) {
        // Argument 0 is the root object to scan, argument 1 the list of class names, and argument
        // 2 the depth.
        Object typedAt = getTypedAt(arrayList, 0, Object.class);
        List list = (List) getTypedAt(arrayList, 1, List.class);
        int intValue = ((Integer) getTypedAt(arrayList, 2, Integer.class)).intValue();
        ObjectGraphScanner objectGraphScanner = SdkComponents.getInstance().scanner;
        objectGraphScanner.getClass();
        StringValueMatcher stringValueMatcher = new StringValueMatcher();
        ScanOptions scanOptions = new ScanOptions();
        ClassKey classKey = scanOptions.state;
        classKey.maxDepth = -1;
        classKey.minDepth = -1;
        classKey.startDepth = -1;
        classKey.endDepth = -1;
        scanOptions.config = stringValueMatcher;
        scanOptions.cache = null;
        ClassKey classKey2 = scanOptions.state;
        classKey2.classNames = list;
        classKey2.depth = intValue;
        // The matcher type and the class names come from this call, and the depth bounds set to -1
        // above stay as they are.
        classKey2.matcherType = stringValueMatcher.getClass();
        scanOptions.state.filter = null;
        ReflectionCacheState reflectionCacheState = new ReflectionCacheState(scanOptions);
        // The cache state is marked initialized before the scan starts.
        reflectionCacheState.initialized = true;
        objectGraphScanner.searchFields(typedAt, reflectionCacheState, 0, null);
        // Copies pending into a new list, so the caller's result is separate from the scan state.
        return new ArrayList(reflectionCacheState.pending);
    }
}
