/*
 * The three ad kinds; FullScreenAdManager passes an AdType's name to IntrstWrapper.
 */
package com.cymevia.sdk.ads;

public enum AdType {
    Interstitial,
    Rewarded,
    Banner
}
