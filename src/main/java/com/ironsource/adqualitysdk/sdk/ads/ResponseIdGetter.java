/*
 * Function that fetches the first argument as a ResponseInfo through ArgumentHelper.getTypedAt and
 * returns its response id. The owner is only checked for null through getClass.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

import java.util.ArrayList;

public final class ResponseIdGetter implements Function {
    public final ResponseHolder owner;

    public ResponseIdGetter(ResponseHolder responseHolder) {
        this.owner = responseHolder;
    }

    @Override
    public final Object call(ArrayList arrayList, InvocationContext invocationContext) {
        this.owner.getClass();
        return ((ResponseInfo) ArgumentHelper.getTypedAt(arrayList, 0, ResponseInfo.class)).getResponseId();
    }
}
