package com.ironsource.adqualitysdk.sdk.ads;

/**
 * Configuration error of a script function that the network's config does not hold: its message is the function's
 * name and the description.
 */
public final class AdSessionTask extends ConfigurationException {
    public AdSessionTask(AdEventManager adEventManager, EventLogger event, String name, String description) {
        super(adEventManager, event, name + description, null);
    }
}
