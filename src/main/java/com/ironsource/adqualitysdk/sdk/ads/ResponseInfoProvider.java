/*
 * Returns the ResponseInfo of the Google Mobile Ads AppOpenAd given as argument 0, which is
 * fetched through ListUtils.getTypedAt. Here adViewHolder is used only by the getClass null check,
 * which throws if the holder is null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;

public final class ResponseInfoProvider implements Function {

    public final AdViewHolder adViewHolder;

    public ResponseInfoProvider(AdViewHolder adViewHolder) {
        this.adViewHolder = adViewHolder;
    }

    @Override
    public final Object apply(ArrayList arrayList, InvocationContext invocationContext) {
        AdViewHolder adViewHolder = this.adViewHolder;
        Class<AppOpenAd> appOpenAdClass = AppOpenAd.class;
        adViewHolder.getClass();
        return ((AppOpenAd) ListUtils.getTypedAt(arrayList, 0, appOpenAdClass)).getResponseInfo();
    }
}
