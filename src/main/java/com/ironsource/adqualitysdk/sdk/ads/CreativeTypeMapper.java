/*
 * Bridge function that turns a creative type name, given as the first argument, into an
 * AdUnit.AdCreativeType constant, or null when the name is not recognised.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.inmobi.ads.AdUnit;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class CreativeTypeMapper implements BridgeFunction {
    public final AdSetHolder sourceHolder;

    public CreativeTypeMapper(AdSetHolder adSetHolder) {
        this.sourceHolder = adSetHolder;
    }

    @Override
    public final Object apply(ArrayList arrayList,
                              CallContext callContext) {
        // Maps the creative type name to its AdCreativeType constant
        int index = 0;
        String typeName = (String) arrayList.get(0);
        // The hash narrows the candidates and equals confirms the match. A name hashing to
        // 235669401 keeps index 0, one hashing to -1357644918 gets 1, and one hashing to
        // -2102692847 gets 2. Any other name, or a hash match that fails equals, gets -1.
        int hashCode = typeName.hashCode();
        if (hashCode != -2102692847) {
            if (hashCode != -1357644918) {
                if (hashCode != 235669401
                        || !typeName.equals(StringFog.decrypt("", ""))) {
                    index = -1;
                }
            } else if (typeName.equals(StringFog.decrypt("", ""))) {
                index = 1;
            } else {
                index = -1;
            }
        } else if (typeName.equals(StringFog.decrypt("", ""))) {
            index = 2;
        } else {
            index = -1;
        }
        // Index 0 gives UNSUPPORTED_OR_UNKNOWN, 1 gives VIDEO and 2 gives DISPLAY, while -1
        // returns null, so callers must handle a null result.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return null;
                }
                return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_DISPLAY;
            }
            return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_VIDEO;
        }
        return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN;
    }
}
