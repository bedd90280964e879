/*
 * Maps an ad-type name, passed as the first parameter, to one of four Constants.AdType values
 * (unknown, banner, interstitial, rewarded). Any other name maps to null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.fairbid.internal.Constants;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class AdTypeMapper implements Function {

    public final ImpressionBridge host;

    public AdTypeMapper(ImpressionBridge host) {
        this.host = host;
    }

    @Override
    public final Object apply(ArrayList params, InvocationContext ctx) {
        // The first parameter must be a String. A null value throws NullPointerException at
        // hashCode.
        String adType = (String) params.get(0);
        // Switches on the hash first, then confirms each case with equals. A different string that
        // happens to share a hash falls through to the final null.
        switch (adType.hashCode()) {
            case 433141802:
                if (adType.equals(StringFog.decrypt("", ""))) {
                    return Constants.AdType.UNKNOWN;
                }
                break;
            case 1951953708:
                if (adType.equals(StringFog.decrypt("", ""))) {
                    return Constants.AdType.BANNER;
                }
                break;
            case -1372958932:
                if (adType.equals(StringFog.decrypt("", ""))) {
                    return Constants.AdType.INTERSTITIAL;
                }
                break;
            case 543046670:
                if (adType.equals(StringFog.decrypt("", ""))) {
                    return Constants.AdType.REWARDED;
                }
                break;
        }
        return null;
    }
}
