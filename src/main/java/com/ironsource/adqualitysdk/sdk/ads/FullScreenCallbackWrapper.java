/*
 * Wraps a Google Mobile Ads FullScreenContentCallback so that each full-screen event is first
 * reported to the owning AdViewHolder, with the call token and an event label. The event is then
 * forwarded to the wrapped callback, if there is one. get exposes that wrapped callback, which is
 * null when none was supplied.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class FullScreenCallbackWrapper extends FullScreenContentCallback implements ValueProvider {

    public final AdViewHolder owner;

    public final FullScreenContentCallback callback;
    public final CallContext token;

    public FullScreenCallbackWrapper(AdViewHolder owner, FullScreenContentCallback delegate, CallContext token) {
        this.owner = owner;
        this.callback = delegate;
        this.token = token;
    }

    @Override
    public final void onAdClicked() {
        // Reporting comes before forwarding, so the owner sees every event even when no wrapped
        // callback exists.
        this.owner.report(this, this.token, StringFog.decrypt("", ""));
        if (this.callback != null) {
            this.callback.onAdClicked();
        }

    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.owner.report(this, this.token, StringFog.decrypt("", ""));
        if (this.callback != null) {
            this.callback.onAdDismissedFullScreenContent();
        }

    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // The failure event also passes the AdError to the report and then on to the wrapped
        // callback.
        this.owner.report(this, this.token, StringFog.decrypt("", ""), error);
        if (this.callback != null) {
            this.callback.onAdFailedToShowFullScreenContent(error);
        }

    }

    @Override
    public final void onAdImpression() {
        this.owner.report(this, this.token, StringFog.decrypt("", ""));
        if (this.callback != null) {
            this.callback.onAdImpression();
        }

    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.owner.report(this, this.token, StringFog.decrypt("", ""));
        if (this.callback != null) {
            this.callback.onAdShowedFullScreenContent();
        }

    }

    @Override
    public final Object get() {
        // Returns the wrapped callback, not the wrapper itself.
        return this.callback;
    }
}
