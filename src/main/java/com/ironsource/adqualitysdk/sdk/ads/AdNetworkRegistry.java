/*
 * Holds the shared pieces used for ad network handling: a fixed copy of the adapter list, a
 * StoreHolder, a DeviceIntegrityChecker, the Context and a single-thread executor. A static,
 * read-only map assigns a type of 1 or 2 to each of four keys.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdNetworkRegistry {
    /**
     * Wrapped as unmodifiable, so any put or remove on it throws UnsupportedOperationException.
     */
    public static final Map KEY_TYPES;
    public final List adapters;
    public final DeviceIntegrityChecker cache;
    public final Context context;
    public final ExecutorService executor;
    public final StoreHolder store;

    static {
        final HashMap hashMap = new HashMap();
        hashMap.put(StringFog.decrypt("", ""), 1);
        hashMap.put(StringFog.decrypt("", ""), 2);
        hashMap.put(StringFog.decrypt("", ""), 1);
        hashMap.put(StringFog.decrypt("", ""), 2);
        KEY_TYPES = Collections.unmodifiableMap(hashMap);
    }

    public AdNetworkRegistry(final Context context, final List list) {
        this.store = new StoreHolder();
        this.cache = new DeviceIntegrityChecker();
        this.context = context;
        // Copied before wrapping, so later changes to the caller's list do not show through here.
        this.adapters = Collections.unmodifiableList((List<?>)new ArrayList(list));
        // With one worker thread, submitted tasks run one at a time in the order they were
        // submitted.
        this.executor = Executors.newSingleThreadExecutor();
    }
}
