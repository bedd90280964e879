/*
 * Function that fetches the first argument as a ResponseInfo through ArgumentHelper.getTypedAt and
 * returns the response info of the loaded ad source. The owner is only checked for null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

import java.util.ArrayList;

public final class LoadedAdSourceInfoGetter implements Function {
    public final ResponseHolder owner;

    public LoadedAdSourceInfoGetter(ResponseHolder responseHolder) {
        this.owner = responseHolder;
    }

    @Override
    public final Object call(ArrayList arrayList, InvocationContext invocationContext) {
        this.owner.getClass();
        return ((ResponseInfo) ArgumentHelper.getTypedAt(arrayList, 0, ResponseInfo.class)).getLoadedAdSourceResponseInfo();
    }
}
