/*
 * Runs the load-and-show cycle of one full-screen HTML ad placement and reports each outcome as an
 * EventBus message tagged with the placement's unique id. A load either asks ContentLogicLoader
 * for a waterfall of content items or, when an RTB response was supplied, loads the RTB player
 * page; either way prepareWebViewWithLink loads a page into a shared HtmlViewWrapper whose
 * listener drives the rest. The listener callbacks move mViewState through LOADING, LOADED, SHOW,
 * SHOWING and back to CLOSED, and an OM session lives from HTML finish until close or error.
 * Repeated failed loads are throttled with an exponential back-off window kept in requestTryNum
 * and lastTryRequestTimeStamp.
 */
package com.cymevia.sdk.ads.fullscreen.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.cymevia.general.EventMessage;
import com.cymevia.general.WidgetType;
import com.cymevia.general.database.ServerConfigStorage;
import com.cymevia.general.structure.ContentData;
import com.cymevia.general.structure.ContentItem;
import com.cymevia.general.utils.KPLogger;
import com.cymevia.general.utils.PropertiesObj;
import com.cymevia.general.utils.SdkCookieManager;
import com.cymevia.general.utils.StorageLife;
import com.cymevia.sdk.KPError;
import com.cymevia.sdk.ads.AdType;
import com.cymevia.sdk.ads.fullscreen.FullScreenAdManager;
import com.cymevia.sdk.ads.fullscreen.CymeViaActivity;
import com.cymevia.sdk.ads.internal.html_view.HtmlManager;
import com.cymevia.sdk.ads.internal.html_view.HtmlViewWrapper;
import com.cymevia.sdk.ads.internal.html_view.IOnHtmlWebViewInterface;
import com.cymevia.sdk.ads.internal.uniqueplacement.UniqueInterstitialListener;
import com.cymevia.sdk.ads.internal.uniqueplacement.UniquePlacementHelper;
import com.cymevia.sdk.omid.OMService;
import com.cymevia.sdk.omid.OMSessionAdapter;
import com.cymevia.sdk.server.APIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Registers itself on the default EventBus in the constructor, so destroy must run to unregister
 * it and release its HTML view.
 */
public class IntrstWrapper {

    protected static final int REQUEST_FILTER_TIMEOUT = 5000;

    /**
     * Position in mContentList of the item being loaded; set to 0 when data arrives and by each
     * waterfall load, and advanced only by loadNextInterstitial.
     */
    private int mCurrentIndex;

    /**
     * Last negative outcome recorded by setNegativeResponse, replayed by sendErrorResponse when
     * canBlockCall throttles a load; null until the first failure, which is then reported as
     * LOAD_FAILED.
     */
    private LastError error;

    /**
     * Set by onAdLoaded and passed to the ad activity as the "disableBack" extra.
     */
    protected boolean mBackButtonDisabled;
    /**
     * Replaced by a new list each time content data arrives, so the index always walks the latest
     * waterfall.
     */
    private ArrayList<ContentItem> mContentList = new ArrayList<ContentItem>();

    protected HtmlViewWrapper webView;
    protected Context mContext;
    protected JSONObject mProperties;
    /**
     * Overwritten with the server "style_id" when INIT_SDK arrives; sent with waterfall requests
     * and in the activity intent.
     */
    protected String mStyleId = "10";
    protected boolean mIsInitializationFinished = false;
    protected AdType mAdRequestType = AdType.Interstitial;

    /**
     * When true, a loaded ad is shown at once instead of posting READY, onAdOpen posts nothing,
     * and a final failed item is not reported.
     */
    private boolean mIsLocal = false;
    private final String mInstanceId;
    /**
     * Empty selects the waterfall path in load and onViewReady; otherwise the text is handed to
     * the view through loadFromRtb.
     */
    private final String mRtbResponse;
    private UniquePlacementHelper mUniquePlacementHelper;
    /**
     * Attached to every posted message, used as the HtmlManager key for the view, and passed to
     * the activity.
     */
    private String uniquePlacementId;
    /**
     * Upper bound in seconds on the back-off window, refreshed from server properties on every
     * canBlockCall.
     */
    private int mMaxTimeToBlock = 30;
    /**
     * Seconds of the last failure; 0 means none is recorded and disables throttling.
     */
    private long lastTryRequestTimeStamp = 0;
    /**
     * Consecutive failed loads since the last successful one; sets the back-off exponent.
     */
    private long requestTryNum = 0;

    private final APIManager apiManager;
    private final OMService omidService;
    /**
     * Non-null only while an OM session is running; nulled on finish so the next load can start a
     * fresh one.
     */
    private OMSessionAdapter omSessionAdapter;

    private enum LastError {
        LOAD_FAILED,
        NO_OFFERS
    }

    /**
     * SHOW means a show was accepted and the activity launch is pending, SHOWING means
     * startActivity returned; mViewState starts null, which load treats like CLOSED.
     */
    public enum VIEW_STATE {CLOSED, LOADING, LOADED, SHOW, SHOWING}

    protected static IntrstWrapper mInstance;

    /**
     * Taken with tryLock in openView, so a thread that finds it held skips the launch instead of
     * waiting.
     */
    protected Lock mLaunchLock;
    protected InnerHelperInterface mInnerHelperInterface;
    private VIEW_STATE mViewState;
    protected ContentData mContentData;
    protected ContentLogicLoader mContentLogicLoader;

    /**
     * Keeps the application context rather than the Activity, so the wrapper can outlive the
     * screen that created it.
     */
    public IntrstWrapper(Activity context, String adInstanceId, String rtbResponse, APIManager apiManager, OMService omidService) {
        mContext = context.getApplicationContext();
        mInstanceId = adInstanceId;
        mRtbResponse = rtbResponse;
        this.apiManager = apiManager;
        this.omidService = omidService;

        //ID which responsible for unique placements in one session
        mUniquePlacementHelper = new UniquePlacementHelper();
        uniquePlacementId = mUniquePlacementHelper.getUniqueId();
        // Closing through the placement helper finishes the OM session, sets CLOSED and resets the
        // widget storage in that order.
        mUniquePlacementHelper.setInternalInterstitialListener(new UniqueInterstitialListener() {
            @Override
            public void onInterstitialClose() {
                safeFinishOMSession();
                setStateClosed();
                if(mInnerHelperInterface != null) {
                    mInnerHelperInterface.onAdClose();
                }
            }
        });

        // EventBus throws when an object is registered twice, so registration is skipped if
        // already done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mLaunchLock = new ReentrantLock();

        mInnerHelperInterface = new InnerHelperInterface() {
            @Override
            public void onAdOpen() {
                if (!mIsLocal) {
                    sendEventToEventBus(EventMessage.MessageType.ON_AD_SHOWN);
                }
            }

            @Override
            public void onAdClose() {
                // Rewarded ads reset the rewarded widget storage; every other type, including
                // null, resets the plain interstitial storage.
                if (mAdRequestType != null && mAdRequestType == AdType.Rewarded) {
                    SdkCookieManager.resetStorage(mContext,
                            WidgetType.WIDGET_TYPE_INTERSTITIAL_REWARDED.getStringValue(),
                            StorageLife.WIDGET);
                } else {
                    SdkCookieManager.resetStorage(mContext, WidgetType.WIDGET_TYPE_INTERSTITIAL.getStringValue(), StorageLife.WIDGET);
                }
            }
        };

        // Callbacks for the waterfall request; each ends either by loading the first item into the
        // web view or by recording a failure and closing.
        mContentLogicLoader = new ContentLogicLoader(apiManager,
                new ContentLogicLoader.IOnContentDataReadyCallback() {
                    @Override
                    public void onDataReady(ContentData contentData) {
                        mContentData = contentData;
                        // A fresh copy, so mCurrentIndex and hasAnotherInterstitial work on this
                        // response only.
                        mContentList = new ArrayList<>();
                        mContentList.addAll(contentData.getContentDataItems());
                        // With zero items no page is loaded and no message is posted, so the state
                        // stays LOADING.
                        if (mContentList.size() > 0) {
                            mCurrentIndex = 0;
                            ContentItem contentItem = mContentList.get(mCurrentIndex);
                            String url = getUrlFromContent(contentItem);
                            PropertiesObj propertiesObj = ServerConfigStorage.getInstance().loadAppProperties();
                            // An item with no usable URL falls back to the generic interstitial
                            // page; if that is also null nothing is loaded.
                            if (url == null && propertiesObj != null) {
                                url = propertiesObj.getInterstitialHtmlLink();
                            }
                            if(url != null) {
                                if(!prepareWebViewWithLink(url)) {
                                    onLoadFailed(new KPError(KPError.Type.loadFailedWebViewInit));
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoadContentFailed(KPError error) {
                        // Counts toward the back-off window before posting, so the next load may
                        // already be throttled.
                        setNegativeResponse(LastError.LOAD_FAILED);
                        sendEventToEventBusWithError(EventMessage.MessageType.LOAD_FAILED, error);
                        setStateClosed();
                    }

                    @Override
                    public void onNoContentOffers() {
                        setNegativeResponse(LastError.NO_OFFERS);
                        sendEventToEventBusWithError(EventMessage.MessageType.NO_OFFERS,
                                new KPError(KPError.Type.noOffer));
                        setStateClosed();
                    }
                }
        );
    }

    /**
     * Get timestamp in seconds
     *
     * @return timestamp
     */
    private long getTimeStamp() {
        // Whole seconds, matching the second-based back-off arithmetic in canBlockCall.
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }

    private void sendErrorResponse(final LastError error) {
        // new Handler() binds to the calling thread's Looper, so this needs a thread that has one;
        // the 500 ms delay posts the throttled error after load has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    switch (error) {
                        case LOAD_FAILED:
                            sendEventToEventBusWithError(EventMessage.MessageType.LOAD_FAILED, new KPError(KPError.Type.loadFailed));
                            KPLogger.w("blocking waterfall LOAD_FAILED try = " + requestTryNum);
                            break;
                        case NO_OFFERS:
                            // NO_OFFERS is still posted as message type LOAD_FAILED; only the
                            // KPError type differs.
                            sendEventToEventBusWithError(EventMessage.MessageType.LOAD_FAILED, new KPError(KPError.Type.noOffer));
                            KPLogger.w("blocking waterfall NO_OFFERS try = " + requestTryNum);
                            break;
                    }
                } else {
                    sendEventToEventBusWithError(EventMessage.MessageType.LOAD_FAILED, new KPError(KPError.Type.loadFailed));
                    KPLogger.w("blocking waterfall LOAD_FAILED try = " + requestTryNum);
                }

            }
        }, 500);
    }

    /**
     * Decides whether a load must be refused because a failure happened too recently. Example:
     * after 3 failures the window is 2^3 = 8 s; a load 5 s after the last failure has delta 5 < 8,
     * so the stored error is replayed and true returned; after 6 failures 2^6 = 64 is capped at 30
     * by default.
     */
    private synchronized boolean canBlockCall() {

        mMaxTimeToBlock = getMaxThrottleTime();
        // A maximum of zero or below turns throttling off.
        if (mMaxTimeToBlock > 0) {
            try {
                // No recorded failure means nothing to wait out.
                if (requestTryNum == 0 || lastTryRequestTimeStamp == 0) {
                    KPLogger.w("not blocking waterfall");
                    return false;
                }

                long delta = (getTimeStamp() - lastTryRequestTimeStamp);
                long blockTime = (long) Math.pow(2, requestTryNum);
                blockTime = blockTime > mMaxTimeToBlock ? mMaxTimeToBlock : blockTime;
                if (delta < blockTime) {
                    // The error goes out asynchronously while load returns without changing state.
                    sendErrorResponse(error);
                    return true;
                }
            } catch (Exception e) {
                // Any exception clears the counters, so the next load proceeds.
                requestTryNum = 0;
                lastTryRequestTimeStamp = 0;
                KPLogger.w(e.toString());
            }
            return false;
        }
        return false;
    }

    /**
     * Each failure doubles the next window until the cap, and stores which error to replay.
     */
    private synchronized void setNegativeResponse(LastError error) {
        requestTryNum++;
        lastTryRequestTimeStamp = getTimeStamp();
        this.error = error;
    }

    /**
     * Called only from onAdLoaded on non-local loads; resets the back-off to none.
     */
    private synchronized void setPositiveResponse() {
        requestTryNum = 0;
        lastTryRequestTimeStamp = 0;
    }

    /**
     * Call at most once: the placement helper is set to null here, so getPlacementHelper returns
     * null afterwards and a second call would dereference it.
     */
    public void destroy() {
        EventBus.getDefault().unregister(this);
        mUniquePlacementHelper.destroy();
        mUniquePlacementHelper = null;
        HtmlManager.removeHtmlView(uniquePlacementId);
    }

    private int getMaxThrottleTime() {
        // 30 seconds unless server app properties are available.
        int result = 30;
        if (mContext != null) {
            PropertiesObj propertiesObj = ServerConfigStorage.getInstance().loadAppProperties();
            if (propertiesObj != null) {
                result = propertiesObj.getMaxThrottleTime();
            }
        }
        return result;
    }

    public InnerHelperInterface getHelperInterface() {
        return mInnerHelperInterface;
    }

    //----------INNER INTERSTITIAL BLOCK-------------
    private void validateLayoutAndAssets() {

        // Runs on INIT_SDK; without stored properties the start counts as a failed load for
        // back-off and LOAD_FAILED is posted without a KPError.
        mProperties = ServerConfigStorage.getInstance().loadProperties(FullScreenAdManager.TAG);

        if (mProperties != null) {
            mStyleId = mProperties.optString("style_id");
        } else {
            setNegativeResponse(LastError.LOAD_FAILED);
            sendEventToEventBus(EventMessage.MessageType.LOAD_FAILED);
        }
    }

    /**
     * Replaces webView with the interstitial view HtmlManager holds under uniquePlacementId;
     * prepareWebViewWithLink calls it whenever no initialized view exists.
     */
    protected void generateHtmlView(){
        webView = HtmlManager.initIntrstDefaultHtmlView(mContext, uniquePlacementId, apiManager);
    }

    /**
     * Loads only the RTB player page here; the RTB response itself is delivered in onViewReady
     * once the page reports it is ready.
     */
    private synchronized void loadFromRtbResponse() {
        PropertiesObj propertiesObj = ServerConfigStorage.getInstance().loadAppProperties();
        if (propertiesObj == null) {
            onLoadFailed(new KPError(KPError.Type.loadFailedWebViewInit));
            return;
        }
        String link = propertiesObj.getRtbPlayerHtmlLink();
        if(!prepareWebViewWithLink(link)) {
            onLoadFailed(new KPError(KPError.Type.loadFailedWebViewInit));
        }
    }

    /**
     * Builds a view and attaches the listener only when no initialized view exists, otherwise
     * reuses the current one and its listener. Returns the view's initialized flag after loadHtml;
     * callers treat false as loadFailedWebViewInit.
     */
    private synchronized boolean prepareWebViewWithLink(final String link) {
        if(webView == null || !webView.webViewInitialized) {
            generateHtmlView();
            webView.setHtmlWebViewListener(new IOnHtmlWebViewInterface() {

                @Override
                public void onHtmlFinishedLoading() {
                    // Starts at most one OM session per load, before the base handling.
                    safeStartOMSession();
                    super.onHtmlFinishedLoading();
                }

                @Override
                public void onErrorReceived(String message) {
                    // The same page error means different things by state: close while on screen,
                    // a show failure while launching, a load failure while loading, and otherwise
                    // an ERROR_RECEIVED message followed by CLOSED.
                    if(isStateShowing()) {
                        onClose();
                    } else if(isStateShow()) {
                        onShowFailed(new KPError(10500, message));
                    } else if (isStateLoading()) {
                        safeFinishOMSession();
                        onLoadFailed(new KPError(10400, message));
                    } else {
                        sendEventToEventBusWithError(EventMessage.MessageType.ERROR_RECEIVED, new KPError(10400, message));
                        safeFinishOMSession();
                        setStateClosed();
                    }
                }

                @Override
                public void onAdLoaded(boolean backButtonDisabled) {
                    mBackButtonDisabled = backButtonDisabled;
                    setStateLoaded();
                    // Normal loads clear the back-off and post READY; local loads go straight to
                    // show, which needs the LOADED state set just above.
                    if (!mIsLocal) {
                        setPositiveResponse();
                        sendEventToEventBus(EventMessage.MessageType.READY);
                    } else {
                        show();
                    }
                    if (mAdRequestType != null && mAdRequestType == AdType.Rewarded) {
                        webView.setWidgetType(WidgetType.WIDGET_TYPE_INTERSTITIAL_REWARDED.getStringValue());
                    } else {
                        webView.setWidgetType(WidgetType.WIDGET_TYPE_INTERSTITIAL.getStringValue());
                    }
                }

                @Override
                public void onAdFailedToLoad(KPError error) {
                    safeFinishOMSession();
                    // Moves down the waterfall to the next item, reusing the same view; with none
                    // left, only non-local loads report the failure.
                    if (hasAnotherInterstitial()) {
                        loadNextInterstitial();
                    } else if (!mIsLocal) {
                        onLoadFailed(error);
                    }
                    if (mAdRequestType != null && mAdRequestType == AdType.Rewarded) {
                        webView.setWidgetType(WidgetType.WIDGET_TYPE_INTERSTITIAL_REWARDED.getStringValue());
                    } else {
                        webView.setWidgetType(WidgetType.WIDGET_TYPE_INTERSTITIAL.getStringValue());
                    }
                }

                @Override
                public void onViewReady() {
                    super.onViewReady();
                    // Waterfall content is sent as two JSON strings, the keys map and the current
                    // item; the index check skips delivery when the list is empty or exhausted.
                    if (mRtbResponse.isEmpty()) {
                        if (mContentList.size() > mCurrentIndex) {
                            ContentItem contentItem = mContentList.get(mCurrentIndex);
                            HashMap<String, Integer> keysMap = mContentData.getmKeysMap();
                            String content = contentItem.getJSONitem().toString();
                            String keysJson = new JSONObject(keysMap).toString();
                            webView.loadContent(keysJson, content);
                        }
                    } else {
                        webView.loadFromRtb(mRtbResponse);
                    }
                    mIsInitializationFinished = true;
                }

                @Override
                public void onAdFailedToStart(int errorCode, String message) {
                    // The page failed to start after a show, so it is treated as a show failure
                    // with the page's own code.
                    onShowFailed(new KPError(errorCode, message));
                }

                @Override
                public void onClose() {
                    // A close from the page is a normal close, flagged as not an error.
                    closeFullScreenAd(false);
                }

                @Override
                public void onRewarded() {
                    super.onRewarded();
                    sendEventToEventBus(EventMessage.MessageType.REWARDED);
                }

                @Override
                public void onAdImpression() {
                    sendEventToEventBus(EventMessage.MessageType.ON_AD_IMPRESSION);
                }

                @Override
                public void onAdStarted() {
                    sendEventToEventBus(EventMessage.MessageType.ON_AD_SHOWN);
                }
            });
        }

        // Set on every call, for a new view as well as a reused one, so it matches the current
        // request type.
        if (mAdRequestType != null && mAdRequestType == AdType.Rewarded) {
            webView.setWidgetType(WidgetType.WIDGET_TYPE_INTERSTITIAL_REWARDED.getStringValue());
        } else {
            webView.setWidgetType(WidgetType.WIDGET_TYPE_INTERSTITIAL.getStringValue());
        }
        webView.loadHtml(link);
        return webView.webViewInitialized;
    }

    /**
     * Finishes the OM session and sets CLOSED before posting CLOSE_FULL_SCREEN_AD, whose flag
     * carries the error argument.
     */
    private void closeFullScreenAd(boolean error) {
        safeFinishOMSession();
        setStateClosed();
        sendEventToEventBus(EventMessage.MessageType.CLOSE_FULL_SCREEN_AD, error);
    }

    private void sendEventToEventBus(EventMessage.MessageType type) {
        sendEventToEventBus(type, false);
    }

    /**
     * Every message carries uniquePlacementId as its additional param; the boolean travels as the
     * message flag.
     */
    private void sendEventToEventBus(EventMessage.MessageType type, boolean error) {
        EventMessage message = new EventMessage(type);
        message.setAdditionalParam(uniquePlacementId);
        message.setFlag(error);
        EventBus.getDefault().post(message);
    }

    private void sendEventToEventBusWithError(EventMessage.MessageType type, KPError error) {
        EventMessage message = new EventMessage(type);
        message.setAdditionalParam(uniquePlacementId);
        message.setError(error);
        EventBus.getDefault().post(message);
    }

    /**
     * Requires hasAnotherInterstitial to be true, since the advanced index is read without a
     * bounds check; URL fallback matches the first-item path in onDataReady.
     */
    private void loadNextInterstitial() {
        mCurrentIndex++;
        ContentItem contentItem = mContentList.get(mCurrentIndex);
        String url = getUrlFromContent(contentItem);
        PropertiesObj propertiesObj = ServerConfigStorage.getInstance().loadAppProperties();
        if (url == null && propertiesObj != null) {
            url = propertiesObj.getInterstitialHtmlLink();
        }
        if(url != null) {
            if(!prepareWebViewWithLink(url)) {
                onLoadFailed(new KPError(KPError.Type.loadFailedWebViewInit));
            }
        }
    }

    private void onLoadFailed(KPError error) {
        // Records a back-off failure, posts LOAD_FAILED with the given error, then sets CLOSED.
        setNegativeResponse(LastError.LOAD_FAILED);
        sendEventToEventBusWithError(EventMessage.MessageType.LOAD_FAILED, error);
        setStateClosed();
    }

    /**
     * Posts two messages: the show failure, then CLOSE_FULL_SCREEN_AD flagged as an error.
     */
    private void onShowFailed(KPError error) {
        sendEventToEventBusWithError(EventMessage.MessageType.ON_AD_FAILED_TO_SHOW, error);
        closeFullScreenAd(true);
    }

    private boolean hasAnotherInterstitial() {
        // Example: with 3 items, index 0 and 1 have a successor, but at index 2 the test 2 < 2 is
        // false and the waterfall ends.
        return mCurrentIndex < (mContentList.size() - 1);
    }

    public void setAdType(AdType adType) {
        mAdRequestType = adType;
    }

    public AdType getAdType() {
        return mAdRequestType;
    }

    /**
     * Ignored unless nothing is in progress; a throttled call has already scheduled its error
     * through canBlockCall. The type is stored before LOADING so the callbacks see it; the
     * waterfall gets "0" for interstitials and "1" for every other type.
     */
    public synchronized void load(AdType requestAdType) {
        if (mViewState != null && mViewState != VIEW_STATE.CLOSED) {
            return;
        }
        if (!canBlockCall()) {
            mAdRequestType = requestAdType;
            setStateLoading();

            if (mRtbResponse.isEmpty()) {
                if (mAdRequestType == AdType.Interstitial) {
                    mContentLogicLoader.loadWaterfall(
                            WidgetType.WIDGET_TYPE_INTERSTITIAL.getStringValue(),
                            mStyleId, "0");
                } else {
                    mContentLogicLoader.loadWaterfall(
                            WidgetType.WIDGET_TYPE_INTERSTITIAL_REWARDED.getStringValue(),
                            mStyleId, "1");
                }
                // Reset after the request is issued; onDataReady resets it again when data
                // arrives.
                mCurrentIndex = 0;
            } else {
                loadFromRtbResponse();
            }
        }
    }

    private boolean isStateLoaded() {
        if (mViewState == VIEW_STATE.LOADED) {
            KPLogger.w("FullScreenAdManager", "isStateLoaded = true");
            return true;
        } else {
            KPLogger.w("FullScreenAdManager", "isStateLoaded = false");
            return false;
        }
    }

    private boolean isStateLoading() {
        if (mViewState == VIEW_STATE.LOADING) {
            KPLogger.w("FullScreenAdManager", "isStateLoading = true");
            return true;
        } else {
            KPLogger.w("FullScreenAdManager", "isStateLoading = false");
            return false;
        }
    }

    private boolean isStateShow() {
        return mViewState == VIEW_STATE.SHOW;
    }

    private boolean isStateShowing() {
        return mViewState == VIEW_STATE.SHOWING;
    }

    private boolean isStateClosed() {
        return mViewState == VIEW_STATE.CLOSED;
    }

    private void setStateClosed() {
        KPLogger.w("FullScreenAdManager", "setStateClosed");
        mViewState = VIEW_STATE.CLOSED;
    }

    private void setStateShow() {
        KPLogger.w("FullScreenAdManager", "setStateShow");
        mViewState = VIEW_STATE.SHOW;
    }

    private void setStateShowing() {
        KPLogger.w("FullScreenAdManager", "setStateShowing");
        mViewState = VIEW_STATE.SHOWING;
    }

    private void setStateLoaded() {
        KPLogger.w(FullScreenAdManager.TAG, "setStateLoaded");
        mViewState = VIEW_STATE.LOADED;
    }

    private void setStateLoading() {
        KPLogger.w("FullScreenAdManager", "setStateLoading");
        mViewState = VIEW_STATE.LOADING;
    }

    /**
     * Only a LOADED ad moves to SHOW and launches the activity. Otherwise a load or show in
     * progress gets just a failure message and keeps its state, while a closed or never-loaded ad
     * also gets a CLOSE_FULL_SCREEN_AD with the error flag.
     */
    public synchronized void show() {
        if (isStateLoaded()) {
            if (!isStateShow()) {
                setStateShow();
                openView();
            }
        } else {
            if (isStateShowing() || isStateShow() || isStateLoading()) {
                sendEventToEventBusWithError(EventMessage.MessageType.ON_AD_FAILED_TO_SHOW, new KPError(10500, "Interstitial Ad is not loaded"));
            } else {
                onShowFailed(new KPError(10500, "Interstitial Ad is not loaded"));
            }
            KPLogger.w("FullScreenAdManager", "Interstitial Ad is not loaded! Please call loadAd() first.");
        }
    }

    public boolean isInterstitialLoading() {
        return isStateLoading();
    }

    public boolean isInterstitialLoaded() {
        return isStateLoaded();
    }

    public boolean isInterstitialShowRequested() {
        return isStateShow();
    }

    public boolean isInterstitialShowing() {
        return isStateShowing();
    }

    public boolean isInterstitialClosed() {
        return isStateClosed();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because mContext is the application context, not an
     * Activity. SHOWING is set only after startActivity returns; any exception sets CLOSED and
     * posts a show failure, and the lock is always released.
     */
    protected synchronized void openView() {
        if (mLaunchLock.tryLock()) {
            try {
                Intent adIntent = new Intent(mContext, CymeViaActivity.class);
                adIntent.putExtra("styleId", mStyleId);
                adIntent.putExtra("unique_placement_id_key", uniquePlacementId);
                adIntent.putExtra("disableBack", mBackButtonDisabled);
                adIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                mContext.startActivity(adIntent);
                setStateShowing();
            } catch (Exception e) {
                Log.e("FullScreenAdManager", e.getMessage());
                setStateClosed();
                sendEventToEventBusWithError(EventMessage.MessageType.ON_AD_FAILED_TO_SHOW, new KPError(10500, "Failed to launch activity"));
            } finally {
                mLaunchLock.unlock();
            }
        }
    }

    /**
     * Invoked by EventBus for every EventMessage; only INIT_SDK is acted on.
     */
    @Subscribe
    public void onHandleEvent(EventMessage message) {
        if (message.getMessageType() == EventMessage.MessageType.INIT_SDK) {
            validateLayoutAndAssets();
        }
    }

    /**
     * Prefers the item's own URL; when it is null, picks the default page for the item's HTML type
     * from app properties. Other types, missing properties or any exception give null, which
     * callers replace with the generic interstitial link when properties exist.
     */
    private String getUrlFromContent(ContentItem contentItem) {
        String result = null;
        try {
            PropertiesObj propertiesObj = ServerConfigStorage.getInstance().loadAppProperties();
            result = contentItem.getHTMLUrl();
            if (result == null && propertiesObj != null) {
                switch (contentItem.getHtmlType()) {
                    case VAST:
                        return propertiesObj.getInterstitialDefaultLinkForType("vast");
                    case MRAID:
                        return propertiesObj.getInterstitialDefaultLinkForType("mraid");
                    case DOUBLE_CLICK:
                        return propertiesObj.getInterstitialDefaultLinkForType("double_click");
                    case SUPER_AWESOME:
                        return propertiesObj.getInterstitialDefaultLinkForType("super_awesome");
                    case JAVASCRIPT:
                        return propertiesObj.getInterstitialDefaultLinkForType("javascript");
                }
            }
        } catch (Exception e) { }
        return result;
    }

    /**
     * Takes effect for callbacks that arrive after the call, including those of a load already
     * running.
     */
    public void setIsLocalRequest(boolean isLocal) {
        mIsLocal = isLocal;
    }

    public boolean getIsLocal() {
        return mIsLocal;
    }

    public UniquePlacementHelper getPlacementHelper() {
        return mUniquePlacementHelper;
    }

    /**
     * No-op when a session already exists; if createSession returns null, the next page finish
     * tries again. Relies on webView being set, which holds because only the view's listener calls
     * it.
     */
    private void safeStartOMSession() {
        KPLogger.d(FullScreenAdManager.TAG, "startOMSession");
        if (omSessionAdapter == null) {
            omSessionAdapter = omidService.createSession(webView.mWebView);
            if (omSessionAdapter != null) {
                omSessionAdapter.start();
            }
        }
    }

    /**
     * Safe to call repeatedly: after the first finish the adapter is null and later calls do
     * nothing.
     */
    private void safeFinishOMSession() {
        KPLogger.d(FullScreenAdManager.TAG, "startOMSession");
        if (omSessionAdapter != null) {
            omSessionAdapter.finish();
            omSessionAdapter = null;
        }
    }

    /**
     * Exposed through getHelperInterface; onAdOpen posts ON_AD_SHOWN for non-local ads and
     * onAdClose resets the widget storage for the current ad type.
     */
    public interface InnerHelperInterface {
        void onAdOpen();

        void onAdClose();
    }

}
