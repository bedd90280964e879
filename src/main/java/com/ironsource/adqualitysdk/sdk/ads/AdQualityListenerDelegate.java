/*
 * Forwards ad displayed and closed callbacks to the listener held in the owner's config, and does
 * nothing when none is set. The listener is read on every call, so one that is set or replaced
 * later is used from then on.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

public final class AdQualityListenerDelegate implements ISAdQualityAdListener {

    public final AppState owner;

    public AdQualityListenerDelegate(final AppState owner) {
        this.owner = owner;
    }

    @Override
    public final void adClosed(final String s, final ISAdQualityAdType isAdQualityAdType) {
        final ISAdQualityAdListener adListener = this.owner.config.adListener;
        if (adListener != null) {
            adListener.adClosed(s, isAdQualityAdType);
        }
    }

    @Override
    public final void adDisplayed(final String s, final ISAdQualityAdType isAdQualityAdType) {
        final ISAdQualityAdListener adListener = this.owner.config.adListener;
        if (adListener != null) {
            adListener.adDisplayed(s, isAdQualityAdType);
        }
    }
}
