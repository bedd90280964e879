/*
 * Task that has the ad store reached through the given holder track one event, with the stored
 * string as its only parameter.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Collections;

public final class EventSendTask extends SafeTask {
    public final ValueHolder2 manager;
    public final String value;

    public EventSendTask(ValueHolder2 mgr, String val) {
        super();
        this.manager = mgr;
        this.value = val;
    }

    @Override
    public final void execute() {
        // singletonList gives a fixed one-item list, so trackEvent cannot add to it.
        this.manager.value.adStore.trackEvent(StringFog.decrypt("", ""), Collections.singletonList(this.value));
    }
}
