/*
 * Maps a status string passed as the first argument to a WebRequestEvent constant: one
 * StringFog-decoded literal selects COMPLETE, another selects FAILED, and anything else returns
 * null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.services.core.request.WebRequestEvent;

import java.util.ArrayList;

public final class WebRequestStatusResolver implements BridgeFunction {
    public final UnityBridge2 owner;

    public WebRequestStatusResolver(UnityBridge2 owner) {
        this.owner = owner;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeFunction
    public final Object invoke(ArrayList arrayList, CallContext callContext) {
        String str = (String) arrayList.get(0);
        owner.getClass();
        // c starts at 65535, which no case uses, so a string that matches neither literal reaches
        // the default branch.
        char c = 65535;
            // hashCode picks a case and equals then confirms it, so a different string with the
            // same hash still yields null; a null argument throws NullPointerException.
            switch (str.hashCode()) {
                case 183181625:
                    if (str.equals(StringFog.decrypt("", ""))) {
                        c = 0;
                        break;
                    }
                    break;
                case 2066319421:
                    if (str.equals(StringFog.decrypt("", ""))) {
                        c = 1;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    return WebRequestEvent.COMPLETE;
                case 1:
                    return WebRequestEvent.FAILED;
                default:
                    return null;
            }
    }
}
