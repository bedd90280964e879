/*
 * fromInt reads a code as the position in declaration order: 0 is ADMOB, 3 is LEVEL_PLAY, and
 * anything outside 0 to 7 gives OTHER.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityMediationNetwork {
    ADMOB,
    DT_FAIR_BID,
    HELIUM,
    LEVEL_PLAY,
    MAX,
    UNITY,
    SELF_MEDIATED,
    OTHER;

    public static ISAdQualityMediationNetwork fromInt(int value) {
        ISAdQualityMediationNetwork[] networks = values();
        return value >= 0 && value < networks.length ? networks[value] : OTHER;
    }
}
