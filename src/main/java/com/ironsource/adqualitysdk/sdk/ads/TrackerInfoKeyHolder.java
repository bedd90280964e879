/*
 * Holder with no behaviour that keeps an AdEventManager, an ActionDispatcher and a string key
 * together. All three are final, so they cannot be reassigned after construction.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class TrackerInfoKeyHolder {
    public final AdEventManager tracker;
    public final ActionDispatcher info;
    public final String key;

    public TrackerInfoKeyHolder(AdEventManager adEventManager, ActionDispatcher actionDispatcher, String str) {
        this.tracker = adEventManager;
        this.info = actionDispatcher;
        this.key = str;
    }
}
