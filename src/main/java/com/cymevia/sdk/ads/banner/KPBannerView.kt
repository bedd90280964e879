/*
 * A RelativeLayout that hosts an HTML ad banner in an HtmlViewWrapper and forwards the banner's
 * lifecycle events to a BannerAdCallback. Construction needs an Activity context; init stores it
 * and installs attach and global-layout listeners that re-check visibility and may trigger
 * auto-show. Each load() runs on the UI thread, builds a new KPBannerPresenter and a new
 * HtmlViewWrapper, and passes the wrapper to the presenter, which was given this view. By default
 * the banner is an overlay that nativeShow adds to the activity's content; after
 * setLayoutWithoutShowing() the host app places the view in its own hierarchy.
 */
package com.cymevia.sdk.ads.banner

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.cymevia.general.WidgetType
import com.cymevia.general.utils.KPLogger
import com.cymevia.general.utils.ScreenUtils
import com.cymevia.general.utils.Utils
import com.cymevia.sdk.KPError
import com.cymevia.sdk.ads.internal.banner.KPBannerListener
import com.cymevia.sdk.ads.internal.html_view.HtmlViewWrapper
import com.cymevia.sdk.rtb.KPBid
import com.cymevia.sdk.server.APIManager

open class KPBannerView : RelativeLayout {

    val TAG = KPBannerView::class.java.simpleName

    fun init(context: Context?) {
        // The type check also rejects null. On failure init returns before anything is set up, so
        // mActivity and frameLayout stay null, no listeners are installed, and later load() and
        // show() calls made through mActivity?.runOnUiThread do nothing.
        if (context == null || context !is Activity) {
            KPLogger.e(ACTIVITY_CONTEXT_REQUIRED)
            return
        }
        mActivity = context
        // Every init resets the banner to overlay mode; only setLayoutWithoutShowing() switches it
        // to layout mode.
        mLayoutWithoutShowing = false

        frameLayout = FrameLayout(context)

        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                KPLogger.d(TAG, "Banner was added to the view hierarchy")
                // isShown is false while detached, so the cached flag follows attachment as well
                // as visibility.
                isViewVisible = isShown
                handleAutoShow()

            }

            override fun onViewDetachedFromWindow(v: View) {
                KPLogger.d(TAG, "Banner was removed from the view hierarchy")
                isViewVisible = isShown
            }
        })

        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                // Only a change from hidden to shown calls handleAutoShow, so repeated layout
                // passes while the banner stays visible do not call show again.
                val isViewVisible = isShown
                if (isViewVisible != this@KPBannerView.isViewVisible) {
                    this@KPBannerView.isViewVisible = isViewVisible
                    if (isViewVisible) {
                        Log.d(TAG, "Banner became visible: $isViewVisible")

                        handleAutoShow()
                    }
                }
            }
        })

        contentDescription = "kp_banner_view"
    }

    constructor(context: Context?) : super(context) {
        init(context)

    }

    constructor(
        context: Context?,
        attrs: AttributeSet
    ) : super(context, attrs) {

        init(context)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {

        init(context)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    private var kpBannerPresenter: KPBannerPresenter? = null

    private var mActivity: Activity? = null
    private var mBannerPosition: Position? = null
    private var mSmartBanner = false
    open var apiManager: APIManager? = null
    private var frameLayout: FrameLayout? = null
    private var isViewVisible = false
    var mAutoShow = true

    private fun handleAutoShow() {
        KPLogger.d(
            TAG,
            "handleAutoShow visibility::"+isShown + " isAttachedToWindow::" + isAttachedToWindow
        )
        // handleAutoShow is called on attach, on becoming visible and from onBannerReady, so the
        // banner shows on whichever of these comes last. In overlay mode a loaded banner shows at
        // once, even if it is not attached; in layout mode it also needs isShown and
        // isAttachedToWindow to be true.
        if (mAutoShow) {
            // Show right away when overlaid; in layout mode only once visible and attached
            if ((kpBannerPresenter?.isLoaded == true) && ((isShown && this.isAttachedToWindow) || !mLayoutWithoutShowing)
            ) {
                show()
            }
        }
    }

    @Synchronized
    fun load() {
        // The posted block creates views, so it must run on the UI thread; with no activity
        // nothing runs and no callback fires.
        mActivity?.runOnUiThread(Runnable {
            // The presenter is created before the web view, so createBannerWebView can register
            // the new presenter's htmlWebViewInterface as the wrapper's listener.
            createBannerPresenter()

            createBannerWebView()

            kpBannerPresenter?.init()
            kpBannerPresenter?.setBannerListener(bannerListener)
            // A wrapper whose web view failed to initialise is reported as loadFailedWebViewInit,
            // and the presenter's load is skipped.
            if (mHtmlViewWrapper == null || !mHtmlViewWrapper!!.webViewInitialized) {
                mCallback?.onAdFailedToLoad(KPError(KPError.Type.loadFailedWebViewInit))
                return@Runnable
            }
            kpBannerPresenter?.load(mHtmlViewWrapper)
        })
    }

    /**
     * The stored RTB response is passed to each new presenter, so it stays in use for later plain
     * load() calls until it is replaced.
     */
    private var mRtbResponse:String? = null

    fun load(rtbResponse: String) {
        this.mRtbResponse = rtbResponse;
        load()
    }

    fun load(
        bid: KPBid
    ) {

        // processLoadFromBid returns a Result; on failure the callback gets only exceptions that
        // are KPError, and any other exception produces no callback.
        val bidProcessResult = bid.processLoadFromBid()
        if (bidProcessResult.isSuccess) {
            this.mRtbResponse = bid.rtbResponse
            load()
        } else {
            val error = bidProcessResult.exceptionOrNull()
            if (error is KPError) {
                mCallback?.onAdFailedToLoad(error)
            }
        }
    }

    @Synchronized
    fun show() {
        // Posted to the UI thread; if load() has never run there is no presenter and nothing
        // happens.
        mActivity?.runOnUiThread(Runnable {
            if (kpBannerPresenter != null) {
                kpBannerPresenter!!.show(mHtmlViewWrapper)
            }
        })

    }


    @Synchronized
    fun close() {
        // hideInternal runs on the calling thread before the presenter's close receives the
        // wrapper.
        hideInternal()
        kpBannerPresenter?.close(mHtmlViewWrapper)

    }

    /**
     * false means overlay mode, where nativeShow adds this view to the activity's content and
     * hideInternal takes it out again; true means the host app owns placement.
     */
    private var mLayoutWithoutShowing = false

    private var BANNER_BACKGROUND_COLOR = Color.TRANSPARENT

    // region Constants
    private val ACTIVITY_CONTEXT_REQUIRED =
        "Banner | requires Activity context to show a banner."
    private val ERROR_REQUESTED_LOAD_EMPTY_URL =
        "Banner | banner requested to load empty url."
    private val VIEW_HIERARCHY_MODE_WITHOUT_FLAG =
        "Unable to add overlay banner. If you're trying to add this banner to your view hierarchy, please call setLayoutWithoutShowing() first."
    /**
     * Width divided by height for bannerDimensions and for the first smart-banner estimate, e.g.
     * 1080 px wide gives 1080 / 6.4 = 168 px.
     */
    private val BANNER_RATIO = 6.4f
    //endregion

    // region View
    private var mHtmlViewWrapper: HtmlViewWrapper? = null

    //endregion
    // region Callback
    var mCallback: BannerAdCallback? = null
    //endregion

    @Synchronized
    protected fun setBannerAdCallback(callback: BannerAdCallback) {
        mCallback = callback
    }

    fun setAutoShow(autoShow: Boolean) {
        mAutoShow = autoShow
    }

    @Synchronized
    fun setBannerPosition(bannerPosition: Position?) {
        mBannerPosition = bannerPosition
        // Layout params are reapplied at once, so a new position takes effect without reloading.
        setHtmlViewWrapperLPs()
    }

    fun setLayoutWithoutShowing() {
        mLayoutWithoutShowing = true
    }

    fun hideInternal() {
        // Only in overlay mode with an existing wrapper: this view leaves its parent and the
        // wrapper leaves its own, then the wrapper is added back to the activity.
        if (!mLayoutWithoutShowing && mHtmlViewWrapper != null) {
            val parentViewGroup: ViewGroup? = parent as ViewGroup?
            parentViewGroup?.removeView(this)
            val htmlViewWrapperParent: ViewGroup? = mHtmlViewWrapper?.parent as ViewGroup?
            if (htmlViewWrapperParent != null) {
                htmlViewWrapperParent.removeView(mHtmlViewWrapper)
            }
            // Re-attach the web view to the activity at zero size
            val params = ViewGroup.LayoutParams(0, 0)
            mActivity?.addContentView(mHtmlViewWrapper, params)
        }
    }

    fun nativeShow() {
        KPLogger.d("KPBannerPresenter | nativeShow() 0")
        // Overlay mode adds this view to the activity's content at full size. An
        // IllegalStateException from adding a view that already has a parent is caught and logged,
        // and layout() runs in either mode.
        if (!mLayoutWithoutShowing) {
            KPLogger.d("KPBannerPresenter | nativeShow() 1")
            try {
                KPLogger.d("KPBannerPresenter | nativeShow() 2")
                val params: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                visibility = VISIBLE
                mActivity?.addContentView(this, params)
            } catch (illegalException: IllegalStateException) {
                KPLogger.d("KPBannerPresenter | nativeShow() 3")
                KPLogger.e(TAG, VIEW_HIERARCHY_MODE_WITHOUT_FLAG)
            }
        }
        layout()
    }

    private fun layout() {
        // Rebuilds the children each time: frameLayout is added again, and the wrapper is taken
        // from any parent and made to fill frameLayout. frameLayout's own params, set in
        // setHtmlViewWrapperLPs, decide the banner's size and position.
        this.removeAllViews()
        this.addView(frameLayout)
        if (mHtmlViewWrapper?.parent != null) {
            val parentViewGroup: ViewGroup? = mHtmlViewWrapper?.parent as ViewGroup
            parentViewGroup?.removeView(mHtmlViewWrapper)
        }
        frameLayout?.addView(
            mHtmlViewWrapper,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        if (!mLayoutWithoutShowing) {
            // fitsSystemWindows is set only in overlay mode.
            setFitsSystemWindows(true)
        }
    }

    private fun setBannerBackground() {
        mHtmlViewWrapper?.setBackgroundColor(BANNER_BACKGROUND_COLOR)
    }

    private fun createBannerWebView() {
        // The previous load's web view leaves its parent and is destroyed before its replacement
        (mHtmlViewWrapper?.parent as ViewGroup?)?.removeView(mHtmlViewWrapper)
        mHtmlViewWrapper?.destroy()
        mHtmlViewWrapper = HtmlViewWrapper(
            mActivity,
            apiManager,
            true
        )

        mHtmlViewWrapper?.setInFocusActivityContext(mActivity)
        mHtmlViewWrapper?.setAllowJSResize(false)

        setHtmlViewWrapperLPs()
        mHtmlViewWrapper?.setHtmlWebViewListener(kpBannerPresenter?.htmlWebViewInterface)

        setBannerBackground()
        // When mSmartBanner is set, the size is recomputed on every layout change of this view.
        addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (mSmartBanner) {
                setHtmlViewWrapperLPs()
            }
        }
    }

    /**
     * Reused params keep rules from earlier calls, so the vertical and side rules are cleared
     * first. CENTER_HORIZONTAL is always added, and the position adds more, e.g. BOTTOM_RIGHT adds
     * ALIGN_PARENT_BOTTOM and ALIGN_PARENT_RIGHT. A null position leaves only horizontal centring.
     */
    private fun setHtmlViewWrapperLPs() {
        val dimensions: Point =
            if (mSmartBanner) smartBannerDimensions else realBannerDimensions
        val width = dimensions.x
        val height = dimensions.y
        var layoutParams: RelativeLayout.LayoutParams
        if (frameLayout?.layoutParams != null) {
            layoutParams =
                frameLayout?.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(ALIGN_PARENT_TOP, 0)
            layoutParams.addRule(ALIGN_PARENT_BOTTOM, 0)
            layoutParams.addRule(CENTER_VERTICAL, 0)
            layoutParams.addRule(ALIGN_PARENT_LEFT, 0)
            layoutParams.addRule(ALIGN_PARENT_RIGHT, 0)
            layoutParams.width = width
            layoutParams.height = height
        } else {
            layoutParams = RelativeLayout.LayoutParams(width, height)
        }
        layoutParams.addRule(CENTER_HORIZONTAL)
        if (mBannerPosition != null) {
            when (mBannerPosition) {
                Position.TOP_LEFT -> {
                    layoutParams.addRule(ALIGN_PARENT_TOP)
                    layoutParams.addRule(ALIGN_PARENT_LEFT)
                }
                Position.TOP_CENTER -> {
                    layoutParams.addRule(ALIGN_PARENT_TOP)
                }
                Position.TOP_RIGHT -> {
                    layoutParams.addRule(ALIGN_PARENT_TOP)
                    layoutParams.addRule(ALIGN_PARENT_RIGHT)
                }
                Position.CENTER -> {
                    layoutParams.addRule(CENTER_VERTICAL)
                }
                Position.BOTTOM_LEFT -> {
                    layoutParams.addRule(ALIGN_PARENT_BOTTOM)
                    layoutParams.addRule(ALIGN_PARENT_LEFT)
                }
                Position.BOTTOM_CENTER -> {
                    layoutParams.addRule(ALIGN_PARENT_BOTTOM)
                }
                Position.BOTTOM_RIGHT -> {
                    layoutParams.addRule(ALIGN_PARENT_BOTTOM)
                    layoutParams.addRule(ALIGN_PARENT_RIGHT)
                }
                else -> {
                }
            }
        }
        frameLayout?.layoutParams = layoutParams
    }

    val bannerDimensions: Point
        get() {
            // Uses the shorter screen side, so the value does not change with orientation, e.g.
            // 1080 x 2340 gives 1080 x 168.
            val point = Utils.getScreenSizeTemp(mActivity, true)
            val screenWidth: Int = Math.min(point.x.toDouble(), point.y.toDouble()).toInt()
            val minBannerHeight = (screenWidth / BANNER_RATIO).toInt()
            return Point(screenWidth, minBannerHeight)
        }

    // Fixed 320 x 50 dp banner
    private val realBannerDimensions: Point
        get() {
            // Both sides are converted from dp to pixels through ScreenUtils.
            val realBannerWidth = ScreenUtils.convertDpToPixel(320f).toInt()
            val realBannerHeight = ScreenUtils.convertDpToPixel(50f).toInt()
            return Point(realBannerWidth, realBannerHeight)
        }

    private val smartBannerDimensions: Point
        get() {

            // The height from the ratio is always overwritten, because the three dpi checks
            // together cover every integer. For example dpi 320 gives 32, 480 gives 50 and 800
            // gives 90. These heights are in dp.
            val screenWidth: Int = Utils.getScreenSizeTemp(mActivity, true).x
            var bannerHeight = (screenWidth / BANNER_RATIO).toInt()
            val dpi = ScreenUtils.getDensityDpi(context)
            if (dpi <= 400) {
                bannerHeight = 32
            }
            if (401 <= dpi && dpi < 721) {
                bannerHeight = 50
            }
            if (dpi > 720) {
                bannerHeight = 90
            }
            val screenSizeInInches = ScreenUtils.getDeviceScreenSizeInInches(context)
            val screenOrientation = ScreenUtils.getScreenOrientation(context as Activity)
            // Tablets in portrait with screens of 7 inches or more get at least 90 dp. In
            // landscape, 7 to 10 inch screens get at least 50 dp, 10 inches or more at least 90
            // dp, and smaller screens keep the dpi value.
            if (ScreenUtils.getIsTablet(context)) {
                when (screenOrientation) {
                    Configuration.ORIENTATION_PORTRAIT -> if (screenSizeInInches >= 7.0 && screenSizeInInches < 10.0) {
                        bannerHeight = Math.max(
                            90.0,
                            bannerHeight.toDouble()
                        ).toInt()
                    } else if (screenSizeInInches >= 10.0) {
                        bannerHeight = Math.max(
                            90.0,
                            bannerHeight.toDouble()
                        ).toInt()
                    }
                    Configuration.ORIENTATION_LANDSCAPE -> if (screenSizeInInches < 7.0) {
                    } else if (screenSizeInInches >= 7.0
                        && screenSizeInInches < 10.0
                    ) {
                        bannerHeight = Math.max(
                            50.0,
                            bannerHeight.toDouble()
                        ).toInt()
                    } else if (screenSizeInInches >= 10.0) {
                        bannerHeight = Math.max(
                            90.0,
                            bannerHeight.toDouble()
                        ).toInt()
                    }
                }
            } else {
                // Phones get at least 50 dp in portrait and 32 dp in landscape, e.g. dpi 320 in
                // portrait rises from 32 to 50 dp.
                when (screenOrientation) {
                    Configuration.ORIENTATION_PORTRAIT -> bannerHeight = Math.max(
                        50.0,
                        bannerHeight.toDouble()
                    ).toInt()
                    Configuration.ORIENTATION_LANDSCAPE -> bannerHeight = Math.max(
                        32.0,
                        bannerHeight.toDouble()
                    ).toInt()
                }
            }
            // Only the height is converted from dp; the width is already in screen pixels.
            return Point(screenWidth, ScreenUtils.convertDpToPixel(bannerHeight.toFloat()).toInt())
        }

    private fun createBannerPresenter() {
        // The presenter gets this view and the current RTB response, which may be null.
        kpBannerPresenter = KPBannerPresenter(this, mRtbResponse)
    }

    private val bannerListener: KPBannerListener =
        object : KPBannerListener {
            override fun onBannerShowSuccess() {
                mCallback?.onAdShown()
            }

            override fun onBannerShowFailed(error: KPError) {
                mCallback?.onAdFailedToShow(error)
            }

            override fun onBannerReady() {
                mCallback?.onAdLoaded()
                // After the loaded callback, the banner may auto-show at once if its visibility
                // conditions are already met.
                handleAutoShow()

            }

            override fun onBannerLoadFailed(error: KPError) {
                mCallback?.onAdFailedToLoad(error)
            }

            override fun onBannerClose() {
                mCallback?.onAdClosed()

            }

            override fun onBannerImpression() {
                mCallback?.onAdImpression()

            }
        }

    val activity: Activity?
        get() = mActivity

    fun startBannerWebLogic(url: String?) {
        // A null or empty URL is logged and nothing is loaded.
        if (TextUtils.isEmpty(url)) {
            KPLogger.e(ERROR_REQUESTED_LOAD_EMPTY_URL)
            return
        }

        // The widget type and API manager are set on the wrapper before loadHtml so they apply to
        // this load.
        if (mHtmlViewWrapper != null) {
            mHtmlViewWrapper!!.setWidgetType(WidgetType.WIDGET_TYPE_BANNER.getStringValue())
            mHtmlViewWrapper!!.setApiManager(apiManager)
        }

        if (mHtmlViewWrapper != null) {
            mHtmlViewWrapper!!.loadHtml(url)
        }
    }

    fun invokeUrlInWebView(
        url: String?,
        bannerInvokeUrlInterface: HtmlViewWrapper.BannerInvokeUrlInterface?
    ) {
        if (mHtmlViewWrapper != null) {
            mHtmlViewWrapper!!.invokeUrl(url, bannerInvokeUrlInterface)
        }
    }

    /**
     * Before any load there is no wrapper to place; afterwards layout() puts it back into
     * frameLayout.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (mHtmlViewWrapper == null) {
            return
        }
        layout()
    }

    /**
     * Each value maps to RelativeLayout rules in setHtmlViewWrapperLPs, always combined with
     * horizontal centring.
     */
    enum class Position {
        CENTER, TOP_LEFT, TOP_CENTER, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, BOTTOM_CENTER
    }
}
