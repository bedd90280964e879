/*
 * Maps a string argument to an InMobi AdMarkupType. It recognizes three constant strings, and any
 * other string gives null. It uses a two-step hash-then-equals match, so the hash only narrows the
 * choice and equals confirms it.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.inmobi.ads.AdUnit;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class MarkupTypeMapper implements BridgeFunction {
    public final AdSetHolder helper;

    public MarkupTypeMapper(final AdSetHolder helper) {
        this.helper = helper;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeFunction
    public final Object invoke(final ArrayList list, final InvocationContext invocationContext) {
        final AdUnit.AdMarkupType expectType;
        final String s = (String)list.get(0);
        // A null first argument throws NullPointerException here, before any comparison is made.
        final int hashCode = s.hashCode();
        int n = -1;
        // A string with hash 556003820 that equals the constant sets n = 0 and gives INM_HTML; a
        // different string with the same hash leaves n at -1.
        if (hashCode != 556003820) {
            if (hashCode != 556062505) {
                // Both checks must pass: a hash of 1382961856 plus a matching equals sets n = 2
                // (UNKNOWN); otherwise n stays -1.
                if (hashCode == 1382961856) {
                    int n2;
                    if (s.equals(StringFog.decrypt("", ""))) {
                        n2 = 2;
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
        }
        else if (s.equals(StringFog.decrypt("", ""))) {
            n = 0;
        }
        // n stays -1 for any unmatched string, and the default branch then returns null.
        switch (n) {
            default: {
                expectType = null;
                break;
            }
            case 2: {
                expectType = AdUnit.AdMarkupType.AD_MARKUP_TYPE_UNKNOWN;
                break;
            }
            case 1: {
                expectType = AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_JSON;
                break;
            }
            case 0: {
                expectType = AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_HTML;
                break;
            }
        }
        return expectType;
    }
}
