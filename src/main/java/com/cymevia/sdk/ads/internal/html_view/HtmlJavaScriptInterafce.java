/*
 * Lists the callbacks an ad page's script can make on the host: start, failure and impression
 * reports, clicks, closing, storing and reading local parameters, parental-lock queries, rewards,
 * state changes, orientation and bid responses.
 */
package com.cymevia.sdk.ads.internal.html_view;

/** The calls that an ad page's script makes on the DorlebexAndroid object. */
public interface HtmlJavaScriptInterafce {
    void notifyAdStarted();

    void notifyAdFailedToStart(int errorCode, String errorMessage);

    void notifyAdImpression();

    void setForceGdpr(int forceGdpr);

    void onViewReady();

    void onViewReady2();

    void simulateClick(String item, int positionIndex);

    void onSendImpressionEvent(String adId, String campaignId, String itemId, String view_index);

    void onInvokeParentalClick();

    void onInvokeCloseClick();

    void toggleWidgetState(boolean isEnabled);

    void onInvokeMaximize();

    void onInitWebViewWithProperties(String properties);

    void onSendConversionEvent(String adId, String campaignId, String itemId, String view_index, String rewardKey, String rewardValue);

    void onStoreLocalParameter(String key, String value, String scopeType);

    /**
     * This getter and getParentalLockStatus return void and take a callback name, so any answer
     * reaches the page through a separate call, not a return value.
     */
    void getLocalParameter(String callBackName, String key);

    void onDone();

    void getParentalLockStatus(String callBackName);

    void forwardToGooglePlay(String advertiserID, String promotedAppID, String promotedAppBundleID, String widgetType, String styleID, String itemIndex);

    /**
     * The loading flag arrives as a string, unlike the boolean in toggleWidgetState and
     * setBlockClick.
     */
    void toggleLoadingState(String isLoading);

    void onRewarded();

    void onRewardedVideoStarted();

    void onAdStateChanged(int adState);

    void setDeviceOrientation(int orientation);

    void setBlockClick(boolean shouldBlockClick);

    void BidResponse(String bid);

    void FinishBidSession();
}
