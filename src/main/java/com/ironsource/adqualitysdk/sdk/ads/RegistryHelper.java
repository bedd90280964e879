/*
 * Adds a named group of descriptors to a registry map and returns a decoded string, so calls can
 * be chained while the map is built.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class RegistryHelper {
    public static String register(ClassDescriptor[] descriptors, LinkedHashMap<String, List<ClassDescriptor>> map, String key, String encodedNextKey, String decryptKey) {
        // Arrays.asList gives a fixed-size list backed by the array, and any earlier entry under
        // the same key is replaced.
        map.put(key, Arrays.asList(descriptors));
        return StringFog.decrypt(encodedNextKey, decryptKey);
    }
}
