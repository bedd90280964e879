/*
 * Holds an immutable set of reserved map keys and a check that limits how many non-reserved
 * entries a map may hold.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ReservedKeys {
    public static final Set RESERVED_KEYS;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        List list = Arrays.asList(
                StringFog.decrypt("", ""),
                StringFog.decrypt("", "")
        );
        // Unmodifiable, so callers cannot add or remove reserved keys.
        RESERVED_KEYS = Collections.unmodifiableSet(new HashSet(list));
    }

    // True when the key is new and the map already holds five entries besides the reserved ones.
    public static boolean isLimitReached(AbstractMap map, String key) {
        // A key already present never reaches the limit, since replacing its value does not grow
        // the map.
        if (map.containsKey(key)) {
            return false;
        }
        int size = map.size();
        int reservedCount = 0;
        for (String reservedKey : (Set<String>) RESERVED_KEYS) {
            if (map.containsKey(reservedKey)) {
                reservedCount++;
            }
        }
        // Example: with one reserved key present the limit is 6, so a map of size 6 rejects a new
        // key and a map of size 5 accepts it.
        reservedCount += 5;
        return size >= reservedCount;
    }
}
