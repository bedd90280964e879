/*
 * Told when an ad of some network and type is displayed and when it is closed.
 */
package com.ironsource.adqualitysdk.sdk;

public interface ISAdQualityAdListener {

    void adDisplayed(String adNetwork, ISAdQualityAdType adType);

    void adClosed(String adNetwork, ISAdQualityAdType adType);
}
