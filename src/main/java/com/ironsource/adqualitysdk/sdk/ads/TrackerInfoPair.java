/*
 * Holder with no behaviour that pairs an AdEventManager with an ActionDispatcher in two final
 * fields.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class TrackerInfoPair {
    public final AdEventManager tracker;
    public final ActionDispatcher info;

    public TrackerInfoPair(AdEventManager adEventManager, ActionDispatcher actionDispatcher) {
        this.tracker = adEventManager;
        this.info = actionDispatcher;
    }
}
