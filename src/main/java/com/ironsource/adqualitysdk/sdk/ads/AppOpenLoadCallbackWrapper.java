/*
 * Wraps an app-open load callback. Each load event is first reported to the tracker with this
 * wrapper, the request context, a label and the event's payload, and is then forwarded to the
 * wrapped callback when one was supplied. Both the AdLoadCallback methods and the onAppOpenAd*
 * variants are intercepted, so events reach the tracker whichever style the SDK invokes. get()
 * exposes the wrapped callback.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AppOpenLoadCallbackWrapper extends AppOpenAd.AppOpenAdLoadCallback implements ValueProvider {
    public final AppOpenAd.AppOpenAdLoadCallback callback;
    public final AdViewHolder tracker;
    public final CallContext requestTag;

    public AppOpenLoadCallbackWrapper(AdViewHolder adViewHolder, AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback, CallContext callContext) {
        this.tracker = adViewHolder;
        this.callback = appOpenAdLoadCallback;
        this.requestTag = callContext;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.ValueProvider
    public final Object get() {
        return this.callback;
    }

    @Override // com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback, com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Tracking runs before forwarding, so the tracker records the event even if the wrapped
        // callback then throws.
        this.tracker.track(this, this.requestTag, StringFog.decrypt("", ""), loadAdError);
        AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback = this.callback;
        // A null wrapped callback is allowed; events are then only tracked.
        if (appOpenAdLoadCallback != null) {
            appOpenAdLoadCallback.onAdFailedToLoad(loadAdError);
        }
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback;
        AppOpenAd appOpenAd2 = appOpenAd;
        this.tracker.track(this, this.requestTag, StringFog.decrypt("", ""), appOpenAd2);
        if ((appOpenAdLoadCallback = this.callback) != null) {
            appOpenAdLoadCallback.onAdLoaded(appOpenAd2);
        }
    }

    @Override // com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
    public final void onAppOpenAdFailedToLoad(int i) {
        // The int error code is boxed so that it fits the tracker's Object payload.
        this.tracker.track(this, this.requestTag, StringFog.decrypt("", ""), Integer.valueOf(i));
        AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback = this.callback;
        if (appOpenAdLoadCallback != null) {
            appOpenAdLoadCallback.onAppOpenAdFailedToLoad(i);
        }
    }

    @Override // com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
    public final void onAppOpenAdLoaded(AppOpenAd appOpenAd) {
        // Same track-then-forward order as onAdLoaded, for the variant that delivers the ad
        // through onAppOpenAdLoaded.
        this.tracker.track(this, this.requestTag, StringFog.decrypt("", ""), appOpenAd);
        AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback = this.callback;
        if (appOpenAdLoadCallback != null) {
            appOpenAdLoadCallback.onAppOpenAdLoaded(appOpenAd);
        }
    }

    @Override // com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
    public final void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
        // Mirrors onAdFailedToLoad for the variant that reports a LoadAdError through
        // onAppOpenAdFailedToLoad.
        this.tracker.track(this, this.requestTag, StringFog.decrypt("", ""), loadAdError);
        AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback = this.callback;
        if (appOpenAdLoadCallback != null) {
            appOpenAdLoadCallback.onAppOpenAdFailedToLoad(loadAdError);
        }
    }
}
