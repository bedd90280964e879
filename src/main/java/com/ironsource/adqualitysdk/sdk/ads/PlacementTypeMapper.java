/*
 * Maps a string argument to an InMobi PlacementType. It recognizes two constant strings, checking
 * the hash first and then confirming with equals, and any other string gives null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.inmobi.ads.AdContainer;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class PlacementTypeMapper implements BridgeFunction {
    public final AdSetHolder helper;

    public PlacementTypeMapper(final AdSetHolder helper) {
        this.helper = helper;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeFunction
    public final Object invoke(final ArrayList list, final InvocationContext invocationContext) {
        final AdContainer.RenderingProperties.PlacementType expectType;
        final String s = (String)list.get(0);
        // A null first argument throws NullPointerException here.
        final int hashCode = s.hashCode();
        int n = -1;
        // A hash of -1097819034 together with a matching equals sets n = 1, which gives
        // FULLSCREEN.
        if (hashCode != -1097819034) {
            // A hash of 1554700484 together with a matching equals sets n = 0, which gives INLINE;
            // a hash match with different text leaves n at -1.
            if (hashCode == 1554700484) {
                int n2;
                if (s.equals(StringFog.decrypt("", ""))) {
                    n2 = 0;
                }
                else {
                    n2 = -1;
                }
                n = n2;
            }
        }
        else if (s.equals(StringFog.decrypt("", ""))) {
            n = 1;
        }
        switch (n) {
            // Any unmatched string reaches this branch and returns null.
            default: {
                expectType = null;
                break;
            }
            case 1: {
                expectType = AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_FULLSCREEN;
                break;
            }
            case 0: {
                expectType = AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_INLINE;
                break;
            }
        }
        return expectType;
    }
}
