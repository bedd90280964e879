/*
 * Each helper registers itself in a static map under a random UUID when it is built, so code that
 * holds only the id string can still reach it. The static onInterstitialClosed looks the id up and
 * calls that helper's listener. destroy drops both the entry and the listener, after which the id
 * does nothing.
 */
package com.cymevia.sdk.ads.internal.uniqueplacement;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** An id for one full-screen placement in this session, through which its activity tells it that it closed. */
public class UniquePlacementHelper {
    /**
     * Guarded by locking on itself; an entry keeps its helper reachable until destroy removes it.
     */
    private static final Map<String, UniquePlacementHelper> sHelpers = new HashMap<>();

    private final String mUniqueId = UUID.randomUUID().toString();
    private UniqueInterstitialListener mInternalInterstitialListener;

    public UniquePlacementHelper() {
        synchronized (sHelpers) {
            sHelpers.put(mUniqueId, this);
        }
    }

    public String getUniqueId() {
        return mUniqueId;
    }

    public void setInternalInterstitialListener(UniqueInterstitialListener listener) {
        mInternalInterstitialListener = listener;
    }

    public void destroy() {
        synchronized (sHelpers) {
            sHelpers.remove(mUniqueId);
        }
        mInternalInterstitialListener = null;
    }

    /** The placement's activity closed. */
    public static void onInterstitialClosed(String uniqueId) {
        UniquePlacementHelper helper;
        synchronized (sHelpers) {
            helper = sHelpers.get(uniqueId);
        }
        if (helper != null && helper.mInternalInterstitialListener != null) {
            helper.mInternalInterstitialListener.onInterstitialClose();
        }
    }
}
