/*
 * Function returning the package name of the CampaignEx at argument position 0. It casts
 * args.get(0) directly, so an empty list throws IndexOutOfBoundsException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class PackageNameHandler implements Function {

    public final BannerHolder owner;

    public PackageNameHandler(BannerHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, InvocationContext context) {
        return ((CampaignEx) args.get(0)).getPackageName();
    }


}
