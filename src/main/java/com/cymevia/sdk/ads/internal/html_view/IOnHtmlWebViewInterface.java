/*
 * Abstract callback base in which every method does nothing except onErrorReceived, which each
 * subclass must implement; a listener overrides only the events it needs.
 */
package com.cymevia.sdk.ads.internal.html_view;

import com.cymevia.sdk.KPError;

/** What an HtmlViewWrapper reports of its page; each ad overrides what it handles. */
public abstract class IOnHtmlWebViewInterface {
    public abstract void onErrorReceived(String errorMessage);

    public void onHtmlFinishedLoading() {
    }

    public void onHtmlStartLoading() {
    }

    public void onViewReady() {
    }

    public void onViewReady2() {
    }

    public void onClose() {
    }

    /**
     * backButtonDisabled tells the receiver whether back presses should be ignored for the loaded
     * ad.
     */
    public void onAdLoaded(boolean backButtonDisabled) {
    }

    public void onAdFailedToLoad(KPError error) {
    }

    public void onAdFailedToStart(int errorCode, String message) {
    }

    public void onAdStarted() {
    }

    public void onAdImpression() {
    }

    public void onRewarded() {
    }

    /**
     * The state arrives here as an HtmlViewWrapper.AdState, whereas the page's script reports
     * onAdStateChanged as an int.
     */
    public void onAdStateChanged(HtmlViewWrapper.AdState adState) {
    }

    public void onOpenMaximized() {
    }

    public void onDonePlayBack() {
    }

    public void toggleWidgetState(boolean isEnabled) {
    }

    public void onBidRequestError(KPError error) {
    }

    public void onBidResponse(String bid) {
    }

    public void onFinishBidSession() {
    }
}
