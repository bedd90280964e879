/*
 * Tracks a banner through loading, showing and closing, and turns results from an HTML web view
 * wrapper into callbacks on a KPBannerListener. init() reads the stored server config. If the app
 * properties are absent it registers on the default EventBus and reruns init() when an INIT_SDK
 * event arrives. Otherwise it takes html_url from the banner properties and hands it to the banner
 * view. load() polls once a second on a main-looper Handler until the web view has reported
 * onViewReady, then loads from the RTB response or the config properties. show() and close() act
 * only from certain states, and the web view listener moves the state to CLOSED on close or error.
 */
package com.cymevia.sdk.ads.banner;

import android.os.Handler;
import android.text.TextUtils;

import com.cymevia.general.EventMessage;
import com.cymevia.general.WidgetType;
import com.cymevia.general.database.ServerConfigStorage;
import com.cymevia.general.utils.KPLogger;
import com.cymevia.sdk.KPError;
import com.cymevia.sdk.ads.internal.banner.KPBannerListener;
import com.cymevia.sdk.ads.internal.html_view.HtmlViewWrapper;
import com.cymevia.sdk.ads.internal.html_view.IOnHtmlWebViewInterface;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class KPBannerPresenter {

    public static final String TAG = "KPBannerPresenter";
    /**
     * Messages written to the log for rejected or failed calls; several are also used as the
     * message of the KPError passed to the listener.
     */
    private static final String VIEW_ALREADY_SHOWING = "Banner is already showing";
    private static final String VIEW_IN_ERROR_STATE_CANNOT_SHOW = "Cannot show banner, banner is in ERROR state.";
    private static final String VIEW_NOT_LOADED_PLEASE_LOAD  = "Banner not loaded, please load before showing.";
    private static final String VIEW_NOTHING_TO_HIDE = "Banner not shown, there is nothing to hide.";
    private static final String VIEW_ALREADY_LOADING = "Banner already loading, please wait.";
    private static final String VIEW_STILL_LOADING_PLEASE_WAIT = "Banner is still loading, please wait for load to finish.";
    private static final String VIEW_ALREADY_LOADED = "banner already loaded, no need to load again.";
    private static final String VIEW_INIT_FAILED = "Banner init timeout";
    private static final String SDK_NOT_INIT = "SDK not initialized";
    private static final String BANNER_LOAD_FAILED_EMPTY_URL = "Cannot load banner content. Configuration url is empty.";
    private static final String BANNER_LOAD_FAILED_STYLE_ERROR = "Cannot load banner content. Style parsing failed.";

    /**
     * Banner properties from ServerConfigStorage, null until validateAndLoadAssets finds them;
     * internalLoad sends them when there is no RTB response.
     */
    private JSONObject mProperties;
    private String mBannerHtmlUrl;
    private KPBannerListener mKPBannerListener;
    /**
     * When non-null this takes precedence over mProperties as the load payload.
     */
    private String mRtbResponse;
    private IOnHtmlWebViewInterface mHtmlWebViewListener;
    /**
     * Set to true only by the web view listener's onViewReady; load() runs internalLoad
     * immediately only once this is set.
     */
    private boolean mDidGetOnViewReady;
    private KPBannerView bannerView;
    /**
     * Starts as CLOSED, so a show() before any load is rejected with VIEW_NOT_LOADED_PLEASE_LOAD.
     */
    private VIEW_STATE mViewState = VIEW_STATE.CLOSED;

    /**
     * internalLoad sets LOADING, and a load success sets LOADED; show() sets SHOW_REQUESTED while
     * the web view handles the request, and SHOWING once it confirms. Failures set ERROR, and
     * CLOSED is both the initial state and the state after a close or web view error.
     */
    public enum VIEW_STATE {
        LOADING,
        LOADED,
        SHOW_REQUESTED,
        SHOWING,
        CLOSED,
        ERROR,
        HIDDEN
    }

    /**
     * Called synchronously by validateAndLoadAssets: success when banner properties were found,
     * error when they were null.
     */
    private interface BannerStyleListener {
        void onStyleSuccess();
        void onStyleError();
    }

    /**
     * The Handler is bound to the activity's main looper, so the delayed ready checks and the
     * delayed destroy run on that thread; the constructor does not start loading, init() does.
     */
    public KPBannerPresenter(KPBannerView bannerView, String rtbResponse) {
        this.bannerView = bannerView;
        mDidGetOnViewReady = false;
        mRtbResponse = rtbResponse;
        mHandler = new Handler(bannerView.getActivity().getMainLooper());
    }

    /**
     * Resets the state to CLOSED even if a banner was already loaded, then starts config
     * validation.
     */
    public void init() {
        this.mViewState = VIEW_STATE.CLOSED;
        KPLogger.d("KPBannerPresenter | banner init()");
        validateSDKAndStartBannerWebLogic();
    }

    public boolean isLoaded() {
        return this.mViewState == VIEW_STATE.LOADED;
    }

    Handler mHandler;

    private void validateSDKAndStartBannerWebLogic() {
        // Null app properties mean the SDK is not initialized yet; the isRegistered check stops
        // repeated init() calls from registering this presenter twice.
        if (ServerConfigStorage.getInstance().loadAppProperties() == null) {
            KPLogger.d(TAG, SDK_NOT_INIT);
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            return;
        }
        validateAndLoadAssets(new BannerStyleListener() {

            @Override
            public void onStyleSuccess() {
                extractParamsFromConfig();

                // optString yields an empty string when html_url is missing, so a missing key and
                // an empty value both end here. The state becomes ERROR, which makes a later
                // show() fail.
                if (TextUtils.isEmpty(mBannerHtmlUrl)) {
                    KPLogger.e(BANNER_LOAD_FAILED_EMPTY_URL);
                    mViewState = VIEW_STATE.ERROR;

                    return;
                }

                startBannerWebLogic();
            }


            // Passes the configured URL to the banner view, which starts the web content there.
            private void startBannerWebLogic(){
                String url = mBannerHtmlUrl;
                KPLogger.d(TAG, "view.load(" + url + ")");
                KPBannerPresenter.this.bannerView.startBannerWebLogic(url);
            }

            @Override
            public void onStyleError() {
                // Reached when no banner properties are stored; the load failure is reported with
                // code 10400.
                KPLogger.e(BANNER_LOAD_FAILED_STYLE_ERROR);
                mViewState = VIEW_STATE.ERROR;

                if (mKPBannerListener != null){
                    mKPBannerListener.onBannerLoadFailed(new KPError(10400, BANNER_LOAD_FAILED_STYLE_ERROR));
                }
            }

        });
    }

    /**
     * SHOWING is rejected with an error callback, and LOADING is ignored without a callback.
     * LOADED reports onBannerReady again without reloading. Any other state (CLOSED, ERROR,
     * SHOW_REQUESTED, HIDDEN) starts a load, either at once or after waiting for the view to be
     * ready.
     */
    public void load(final HtmlViewWrapper htmlViewWrapper){
        if (mViewState == VIEW_STATE.SHOWING) {
            KPLogger.d(VIEW_ALREADY_SHOWING);
            if (mKPBannerListener != null) {
                mKPBannerListener.onBannerLoadFailed(new KPError(10400, VIEW_ALREADY_SHOWING));
            }
            return;
        }

        if (mViewState == VIEW_STATE.LOADING) {
            KPLogger.d(VIEW_ALREADY_LOADING);
            return;
        }

        KPLogger.d("KPBannerPresenter | Load 6");

        if (mViewState != VIEW_STATE.LOADED) {
            if (mDidGetOnViewReady){
                internalLoad(htmlViewWrapper);
            } else {
                // Ten retries at 1000 ms each give the web view about ten seconds to report ready.
                waitForViewReady(htmlViewWrapper, 10);
            }
        } else {
            KPLogger.d(VIEW_ALREADY_LOADED);
            if (mKPBannerListener != null) {
                mKPBannerListener.onBannerReady();
            }
        }
    }

    // Checks once a second, up to numOfRetries times, whether the web view has reported ready.
    private void waitForViewReady(final HtmlViewWrapper htmlViewWrapper, final int numOfRetries) {
        // Each posted run re-checks the flag and recurses with one fewer retry. Example: if the
        // view becomes ready at 3.5 s, the runs at 1, 2 and 3 s find it unready, and the run at 4
        // s calls internalLoad. At zero the load fails with VIEW_INIT_FAILED and the state is left
        // unchanged.
        if (numOfRetries > 0) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mDidGetOnViewReady) {
                        internalLoad(htmlViewWrapper);
                    } else {
                        waitForViewReady(htmlViewWrapper, numOfRetries - 1);
                    }
                }
            }, 1000);
        } else {
            if (mKPBannerListener != null) {
                mKPBannerListener.onBannerLoadFailed(new KPError(10400, VIEW_INIT_FAILED));
            }
        }
    }

    private boolean isSDKConfigRelevantParsingDone() {
        return mProperties != null;
    }

    public void show(final HtmlViewWrapper htmlViewWrapper) {
        // Checks run in order ERROR, CLOSED, LOADING, so each of those states reports its own show
        // failure with code 10500.
        if (mViewState == VIEW_STATE.ERROR) {
            KPLogger.d(VIEW_IN_ERROR_STATE_CANNOT_SHOW);
            if (mKPBannerListener != null) {
                mKPBannerListener.onBannerShowFailed(new KPError(10500, VIEW_IN_ERROR_STATE_CANNOT_SHOW));
            }
            return;
        }

        if (mViewState == VIEW_STATE.CLOSED) {
            KPLogger.d(VIEW_NOT_LOADED_PLEASE_LOAD);
            if (mKPBannerListener != null) {
                mKPBannerListener.onBannerShowFailed(new KPError(10500, VIEW_NOT_LOADED_PLEASE_LOAD));
            }
            return;
        }

        if (mViewState == VIEW_STATE.LOADING) {
            KPLogger.d(VIEW_STILL_LOADING_PLEASE_WAIT);
            if (mKPBannerListener != null) {
                mKPBannerListener.onBannerShowFailed(new KPError(10500, VIEW_STILL_LOADING_PLEASE_WAIT));
            }
            return;
        }

        // SHOW_REQUESTED counts as showing, so a second show() while the web view is still
        // handling the first is dropped silently.
        if (mViewState == VIEW_STATE.SHOWING || mViewState == VIEW_STATE.SHOW_REQUESTED){
            KPLogger.d(VIEW_ALREADY_SHOWING);
            return;
        }

        // Set before calling the web view, so any re-entrant show() hits the check above.
        mViewState = VIEW_STATE.SHOW_REQUESTED;

        final HtmlViewWrapper.BannerShowJSInterface bannerShowCallback = new HtmlViewWrapper.BannerShowJSInterface() {
            @Override
            public void onSuccess() {
                KPLogger.d("KPBannerPresenter | Show onSuccess()");
                // SHOWING is set only after the web view confirms; then the native view is made
                // visible and the listener is told.
                mViewState = VIEW_STATE.SHOWING;
                KPBannerPresenter.this.bannerView.nativeShow();
                notifyBannerShown();
            }

            @Override
            public void onError(int errorCode,String message) {
                KPLogger.e("KPBannerPresenter | Show onError: " + message);
                // A show error moves to ERROR, so later show() calls are rejected until a new
                // load.
                mViewState = VIEW_STATE.ERROR;
                notifyBannerShowFailed(errorCode, message);
            }

            @Override
            public void onImpression() {
                KPLogger.d("KPBannerPresenter | Show onImpression()");
                notifyBannerImpression();
            }
        };

        htmlViewWrapper.showBanner(bannerShowCallback);
    }

    public void close(HtmlViewWrapper htmlViewWrapper) {
        // Only a SHOWING banner can be closed. The state is not changed here; the listener's
        // onClose is what sets CLOSED.
        if (mViewState != VIEW_STATE.SHOWING) {
            KPLogger.d(VIEW_NOTHING_TO_HIDE);
            return;
        }

        htmlViewWrapper.requestWidgetClose(WidgetType.WIDGET_TYPE_BANNER.getStringValue());
        htmlViewWrapper.hideBanner();
        // The wrapper is destroyed one second after the close and hide requests, on the main
        // looper thread.
        mHandler.postDelayed(htmlViewWrapper::destroy, 1000);
    }

    private void internalLoad(HtmlViewWrapper htmlViewWrapper) {
        // LOADING is set before the wrapper is called, so a concurrent load() returns early.
        this.mViewState = VIEW_STATE.LOADING;
        KPLogger.d(TAG, "internalLoad() | calling html.loadBanner, mProperties = " + mProperties );

        HtmlViewWrapper.BannerLoadJSInterface loadCallback = new HtmlViewWrapper.BannerLoadJSInterface() {
            @Override
            public void onSuccess() {
                KPLogger.d(TAG, "internalLoad() | onSuccess()");
                mViewState = VIEW_STATE.LOADED;
                if (mKPBannerListener != null) {
                    mKPBannerListener.onBannerReady();
                }
            }

            @Override
            public void onError(KPError error) {
                KPLogger.e(TAG, "internalLoad() | error: = " + error);
                mViewState = VIEW_STATE.ERROR;
                if (mKPBannerListener != null) {
                    mKPBannerListener.onBannerLoadFailed(error);
                }
            }
        };

        // An RTB response, when given at construction, is loaded instead of the config properties.
        if (mRtbResponse != null) {
            htmlViewWrapper.loadBanner(mRtbResponse, loadCallback);
        } else {
            htmlViewWrapper.loadBanner(mProperties, loadCallback);
        }
    }

    private void validateAndLoadAssets(BannerStyleListener bannerStyleListener) {
        KPLogger.d(TAG, "validateAndLoadAssets() | start");

        // The banner's properties are looked up under this presenter's TAG; the result replaces
        // any earlier value.
        mProperties = ServerConfigStorage.getInstance().loadProperties(TAG);

        if (mProperties != null) {
            if (bannerStyleListener != null) {
                KPLogger.d(TAG, "validateAndLoadAssets() | parse success");
                bannerStyleListener.onStyleSuccess();
            }
        } else {
            KPLogger.d(TAG, "validateAndLoadAssets() | parse failed");
            if (bannerStyleListener != null) {
                bannerStyleListener.onStyleError();
            }
        }
    }

    private void extractParamsFromConfig() {
        if (mProperties != null) {
            // Leaves mBannerHtmlUrl unchanged when properties are null; otherwise a missing key
            // yields an empty string.
            mBannerHtmlUrl = mProperties.optString("html_url");
        }
    }


    protected void notifyBannerShown() {
        if (mKPBannerListener != null) {
            mKPBannerListener.onBannerShowSuccess();
        }
    }

    protected void notifyBannerImpression() {
        if(mKPBannerListener != null) {
            mKPBannerListener.onBannerImpression();
        }
    }

    protected void notifyBannerShowFailed(int errorCode, String errorMessage) {
        KPLogger.e(errorCode + "::" + errorMessage);
        if(mKPBannerListener != null) {
            mKPBannerListener.onBannerShowFailed(new KPError(errorCode, errorMessage));
        }
    }

    /**
     * Created lazily once, and the same instance is returned on every call afterwards.
     */
    public IOnHtmlWebViewInterface getHtmlWebViewInterface() {
        if (mHtmlWebViewListener == null) {
            mHtmlWebViewListener = new IOnHtmlWebViewInterface() {

                @Override
                public void onErrorReceived(String errorMessage) {
                    if (mKPBannerListener != null) {
                        // The error is mapped by the current state: a load in progress fails with
                        // 10400, and a pending show fails with 10500. A showing banner is reported
                        // as closed, and other states send nothing.
                        switch (mViewState) {
                            case LOADING: mKPBannerListener.onBannerLoadFailed(new KPError(10400, errorMessage));
                                break;
                            case SHOW_REQUESTED: mKPBannerListener.onBannerShowFailed(new KPError(10500, errorMessage));
                                break;
                            case SHOWING: mKPBannerListener.onBannerClose();
                                break;
                            default:
                                break;
                        }
                    }

                    // The state becomes CLOSED even when no listener is set, so the next load()
                    // starts fresh.
                    mViewState = VIEW_STATE.CLOSED;

                    KPLogger.d("Banner | IOnHtmlWebViewInterface | onErrorReceived()");
                }

                @Override
                public void onHtmlFinishedLoading() {
                    super.onHtmlFinishedLoading();
                    KPLogger.d("Banner | IOnHtmlWebViewInterface | onHtmlFinishedLoading()");
                }

                @Override
                public void onViewReady() {
                    super.onViewReady();
                    KPLogger.d("Banner | IOnHtmlWebViewInterface | onViewReady()");
                    // This flag lets load() call internalLoad directly and ends any pending
                    // waitForViewReady polling at its next check.
                    mDidGetOnViewReady = true;
                }

                @Override
                public void onClose() {
                    super.onClose();
                    // The state is set to CLOSED before the view is hidden and the listener is
                    // notified, so a listener calling load() from onBannerClose is not blocked by
                    // the SHOWING check.
                    mViewState = VIEW_STATE.CLOSED;
                    KPBannerPresenter.this.bannerView.hideInternal();

                    if (mKPBannerListener != null) {
                        mKPBannerListener.onBannerClose();
                    }
                }
            };
        }

        return mHtmlWebViewListener;
    }

    public KPBannerListener getBannerListener() {
        return mKPBannerListener;
    }

    public void setBannerListener(KPBannerListener bannerListener){
        mKPBannerListener = bannerListener;
    }

    // sdk wasn't init when presenter was built. calling init() from eventbus after sdk init
    @Subscribe
    public void onHandleEvent(EventMessage event) {
        // Only INIT_SDK matters; unregistering first lets init() register again if the app
        // properties are still missing.
        if (event.getMessageType() == EventMessage.MessageType.INIT_SDK) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            KPLogger.d("Banner | SDK wasn't init when presenter was built. calling init() from eventbus after sdk init");
            init();
        }
    }
}
