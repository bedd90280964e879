/*
 * Told by UniquePlacementHelper when its placement's full-screen activity closes.
 */
package com.cymevia.sdk.ads.internal.uniqueplacement;

public interface UniqueInterstitialListener {
    void onInterstitialClose();
}
