/*
 * A RelativeLayout that hosts an HTML5 WebView for ad and content pages and connects it to native
 * code in both directions. Native callers load a page, taken from CacheWebViewFactory when a copy
 * is cached and otherwise fetched by URL, and then drive it by queuing JavaScript strings through
 * invokeJSfunction onto the main looper. The page calls back through this object, which it reaches
 * under JS_OBJECT_NAME. Those callbacks either post work to mExecutionHandler or send numbered
 * messages to mEventHandler, and onHandleLocalUiThreadedEvents forwards those messages to the
 * IOnHtmlWebViewInterface listener. Banner and bid flows install per-call callbacks that take
 * priority over that listener, and destroy releases the web view and the activity reference.
 */
package com.cymevia.sdk.ads.internal.html_view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.ValueCallback;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.cymevia.general.ContentExecutionHandler;
import com.cymevia.general.cache.CacheWebViewFactory;
import com.cymevia.general.enums.ContentType;
import com.cymevia.general.loading_progress_view.LoadingProgressView;
import com.cymevia.general.parentalLock.ParentalLockDialog;
import com.cymevia.general.structure.ContentItem;
import com.cymevia.general.utils.KPLogger;
import com.cymevia.general.utils.ScreenUtils;
import com.cymevia.general.utils.SdkCookieManager;
import com.cymevia.general.utils.StorageLife;
import com.cymevia.general.utils.Utils;
import com.cymevia.sdk.KPError;
import com.cymevia.sdk.ads.AdType;
import com.cymevia.sdk.consent.ConsentUtil;
import com.cymevia.sdk.server.APIManager;
import com.cymevia.sdk.utils.TestUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HtmlViewWrapper extends RelativeLayout implements HtmlJavaScriptInterafce{
	
	/**
	 * The page reaches this object under this name through addJavascriptInterface. The resize
	 * script in onPageFinished also calls through this name, so the two must stay the same.
	 */
	private static final String JS_OBJECT_NAME = "DorlebexAndroid";
	protected static final String TAG = HtmlViewWrapper.class.getSimpleName();
	
	/**
	 * These are the Message.what codes sent to mEventHandler and switched on in
	 * onHandleLocalUiThreadedEvents. Each code must be unique, or one event would be delivered as
	 * another.
	 */
	protected static final int ON_LOAD_FINISHED = 0;
	protected static final int ON_LOAD_STARTED = 1;
	protected static final int ON_VIEW_READY = 2;
	protected static final int ON_CLOSE = 3;
	protected static final int ON_AD_LOADED = 5;
	protected static final int ON_REWARDED = 6;
	protected static final int ON_REWARDED_STARTED = 7;
	protected static final int ON_AD_STATE_CHANGE = 8;
	protected static final int ON_AD_FAILED_TO_LOAD = 9;
	protected static final int ON_VIEW_READY_2 = 10;
	protected static final int ON_AD_STARTED = 11;
	protected static final int ON_AD_FAILED_TO_START = 12;
	protected static final int ON_AD_IMPRESSION = 13;

	/**
	 * The loading indicator is a square whose side is this fraction of the smaller dimension. For
	 * example, a 1080x1920 screen gives min 1080 * 0.35 = 378 pixels.
	 */
	protected static final float LOADING_PROGRESS_DEFAULT_RATIO = 0.35f;
	
	/**
	 * onAdStateChanged receives a raw int from the page and uses it as an index into values(). So
	 * 0 means AD_PLAYING and 1 means AD_STOPED, and reordering these constants changes what the
	 * page's numbers mean.
	 */
	public enum AdState{
		AD_PLAYING,
		AD_STOPED
	}
	
	/**
	 * This listener is called once, on the first ON_LOAD_FINISHED after it is set. The handler
	 * then clears it, so later page loads do not call it again.
	 */
	public interface IOnInitFinishedListener{
		public void onInitFinished();
	}
	
	protected LoadingProgressView mLoadingProgressView;
	protected String mWidgetType = "";
	protected String mStyleId;
	protected String mHtmlPageUrl;
	/**
	 * This holds the activity passed to setInFocusActivityContext and is used to start clicks,
	 * dialogs and orientation changes. It is null until an Activity is set, and destroy sets it
	 * back to null.
	 */
	protected SoftReference<Context> mInFocusActivityContext;
	
	protected Handler mEventHandler;
	/**
	 * This gate controls simulateClick. It goes false when a click is dispatched and returns to
	 * true only through the click handler's onRestoreClick, so page clicks in between are dropped.
	 */
	protected boolean mAllowClickHandling = true;
	protected ContentItem mContentItem;
	/**
	 * Holds the last URL the page tried to navigate to. A fresh load that finds no cached copy
	 * resets it to empty.
	 */
	private String mLastOverloadUrl = "";
	/**
	 * setData overwrites this from the "showClose" extra parameter. When that key is missing it
	 * becomes false, even though the field starts as true.
	 */
	protected boolean mIsShowClose = true;

	protected IOnHtmlWebViewInterface mHtmlWeViewListener;
	public HtmlFiveWebView mWebView;
	protected Handler mExecutionHandler;
	protected AdState mAdState = AdState.AD_STOPED;
	/**
	 * When true, every finished page load asks the page to measure its body and report the size
	 * back through resize.
	 */
	private boolean mAllowJSResize = false;
	/**
	 * Both pause and resume do nothing when the web view failed to initialise or has already been
	 * destroyed.
	 */
	public void pauseWebView(){
		if (null != mWebView) {
			mWebView.onPause();
		}
	}
	public void resumeWebView(){
		if (null != mWebView) {
			mWebView.onResume();
		}
	}
	
	protected IOnInitFinishedListener mSdkInitListener;
	private int mPreviousOrientation;
	private BannerLoadJSInterface mBannerLoadJSInterface;
	private BannerInvokeUrlInterface mBannerInvokeUrlInterface;
	private BannerShowJSInterface mBannerShowJSInterface;
	/**
	 * When set, shouldOverrideUrlLoading swallows every navigation and forwardToGooglePlay returns
	 * early. loadHtml clears it at the start of each load, and the page can set it through
	 * setBlockClick.
	 */
	private boolean blockClick = false;

	/**
	 * This is true only when initView finished inside the constructor. The constructor swallows
	 * init failures, so callers must check this flag; on failure mWebView may be null or only
	 * partly configured.
	 */
	public boolean webViewInitialized = false;

	private APIManager apiManager;

	/**
	 * mExecutionHandler is created before initView so that the visibility listener, which calls
	 * invokeJSfunction, has a main-looper handler to post to.
	 */
	public HtmlViewWrapper(Context context,
						   APIManager apiManager,
						   boolean clearCacheOnInit) {
		super(context);
		this.apiManager = apiManager;

		mExecutionHandler = new Handler(Looper.getMainLooper());

		// An init failure does not escape the constructor. The view is still built, and
		// webViewInitialized stays false.
		try {
			initView(clearCacheOnInit);
			webViewInitialized = true;
		} catch (Exception ignored) {
		}
	}

	public void setApiManager(APIManager apiManager) {
		this.apiManager = apiManager;
	}

	public void setWidgetType(String widgetTypeID) {
		this.mWidgetType = widgetTypeID;
	}
	
	public String getWidgetType() {
		return this.mWidgetType;
	}
	
	public void setStyleID(String styleID) {
		this.mStyleId = styleID;
	}
	
	/**
	 * item.getData() is treated as the page URL but is not loaded here; reloadHtml loads it. The
	 * item's extra parameters are applied right away to the existing web view.
	 */
	public void setData(ContentItem item) {
		this.mContentItem = item;
		this.mHtmlPageUrl = item.getData();
		setAndApplyExternalProperties(item.getExtraParameters());
	}
	
	/**
	 * requestBid sets this flag, and BidResponse or the first load failure clears it. While it is
	 * set, a failure goes to onBidRequestError instead of the normal failure path.
	 */
	private boolean isRequestingBid = false;

	/**
	 * Only Activity contexts are stored. A null or non-activity context leaves the previous
	 * reference and orientation unchanged.
	 */
	public void setInFocusActivityContext(Context inFocusActivityContext) {
		try {
			if(inFocusActivityContext!=null){
				if(inFocusActivityContext instanceof Activity){
					mPreviousOrientation = ((Activity) inFocusActivityContext).getRequestedOrientation();
					this.mInFocusActivityContext = new SoftReference<Context>(inFocusActivityContext);
				}
			}
		} catch (Exception ex) {
			Log.d(TAG, "setInFocusActivityContext | exception: " + ex.getLocalizedMessage());
		}
	}
	
	/**
	 * Expects an object such as {"webview_properties":{...},"showClose":true}. A null or missing
	 * "webview_properties" leaves the web view untouched, but showClose is still read from the
	 * same object.
	 */
	private void setAndApplyExternalProperties(JSONObject properties){
		if(properties!=null){
			if(properties.has("webview_properties") && !properties.isNull("webview_properties")){
				JSONObject webViewProperties = properties.optJSONObject("webview_properties");
				if(null != webViewProperties && null != this.mWebView){
					this.mWebView.applyProperties(webViewProperties);
				}
			}			
			mIsShowClose = properties.optBoolean("showClose", false);
		}
	}
	
	public void reloadHtml(){
		loadHtml(mHtmlPageUrl);
	}
	
	/**
	 * With no cached copy, this schedules async caching and loads the URL straight away. With a
	 * cached copy, it loads the stored HTML under the stored base URL so relative resources still
	 * resolve. Any throwable, including one from a null URL, is logged and reported as error 10400
	 * when a listener is set.
	 */
	public void loadHtml(String pageUrl) {
		setBlockClick(false);
		try{

			CacheWebViewFactory factory = CacheWebViewFactory.getInstance();
			if (!factory.hasCache(pageUrl)) {
				//add cache data for this html page view
				factory.addCacheAsync(pageUrl, pageUrl, null);
				this.mLastOverloadUrl = "";
				this.mHtmlPageUrl = pageUrl;
				if(TestUtils.isMultiEnv() || (!pageUrl.startsWith("http://"))) {
					if (null != this.mHtmlPageUrl && null != mWebView) {
						this.mWebView.loadUrl(pageUrl);
					}
				}
			}else{
				if(null != mWebView)
					this.mWebView.loadDataWithBaseURL(factory.getCache(pageUrl).getWebUrl(), factory.getCache(pageUrl).getWebViewContent(), "text/html", "utf-8", null);
			}
		} catch (Throwable ex) {
			String error = "Error when trying to load html: " + ex.getMessage();
			if(mHtmlWeViewListener!= null) {
				onAdFailedToLoad(10400, error);
			}
			KPLogger.e(TAG, error);
		}
	}

	/**
	 * The flag is set before the script is queued, so a load failure reported during the bid is
	 * routed to onBidRequestError. An AdType other than these three queues no script.
	 */
	public void requestBid(AdType type) {
		isRequestingBid = true;
		switch (type){
			case Interstitial:
				invokeJSfunction("javascript:sendInterstitialBidRequest();");
				break;
			case Rewarded:
				invokeJSfunction("javascript:sendRewardedBidRequest();");
				break;
			case Banner:
				invokeJSfunction("javascript:sendBannerBidRequest();");
				break;
		}
	}

	/**
	 * The double goes in through Java's string conversion. For example, 1.5 produces
	 * "javascript:confirmWin(1.5);".
	 */
	public void confirmWin(double nbr){
		invokeJSfunction("javascript:confirmWin(" + nbr + ");");
	}

	public void confirmLoss(double auctionWinner, int reason) {
		invokeJSfunction("javascript:confirmLoss(" + auctionWinner + "," + reason + ");");
	}

	/**
	 * The bid text is inserted as-is as a JavaScript argument, so it must already be a valid
	 * expression, such as a JSON object literal.
	 */
	public void loadFromRtb(String bid) {
		invokeJSfunction("javascript:loadFromBid("+bid+");");
	}
	/**
	 * The handler comes first because the web view client's callbacks send messages to
	 * mEventHandler. The progress view is added after the web view so that RelativeLayout draws it
	 * on top.
	 */
	private void initView(boolean clearCacheOnInit) throws Exception {
		initHandler();
		initWebView(clearCacheOnInit);
		initProgressLoadingView();
	}
	
	private void initHandler() {
		mEventHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				onHandleLocalUiThreadedEvents(msg);
			}
		};
	}

	/**
	 * Runs on the main thread and relays each code to the listener. ON_CLOSE and
	 * ON_AD_FAILED_TO_START also clear the WebView cache after notifying it.
	 */
	protected void onHandleLocalUiThreadedEvents(Message msg) {
		switch (msg.what) {
			case ON_LOAD_FINISHED:
				if(mHtmlWeViewListener!=null) {
					mHtmlWeViewListener.onHtmlFinishedLoading();
				}
				if(mSdkInitListener!=null){
					mSdkInitListener.onInitFinished();
					mSdkInitListener = null;
				}
				break;
			case ON_LOAD_STARTED:
				if(mHtmlWeViewListener!=null) {
					mHtmlWeViewListener.onHtmlStartLoading();
				}
				break;
			case ON_VIEW_READY:
				if(mHtmlWeViewListener!=null) {
					mHtmlWeViewListener.onViewReady();
				}
				break;
			case ON_VIEW_READY_2:
				if(mHtmlWeViewListener!=null) {
					mHtmlWeViewListener.onViewReady2();
				}
				break;
			case ON_CLOSE:
				if(mHtmlWeViewListener!=null) {
					mHtmlWeViewListener.onClose();
				}
				clearCache();
				break;
			case ON_AD_LOADED:
				if(mHtmlWeViewListener!=null) {
					// arg1 carries the isVideoCached flag: 1 means true, 0 means false.
					mHtmlWeViewListener.onAdLoaded(msg.arg1==1?true:false);
				}
				break;
			case ON_REWARDED:
				if(mHtmlWeViewListener!=null) {
					mHtmlWeViewListener.onRewarded();
				}
				break;
			case ON_AD_STATE_CHANGE:
				// A value with no matching enum constant throws here, and the exception is
				// swallowed. For example, 5 leaves mAdState unchanged, and the old state is
				// reported again.
				try{mAdState = AdState.values()[msg.arg1];}catch(Exception ex){}
				if(mHtmlWeViewListener!=null) {
					mHtmlWeViewListener.onAdStateChanged(mAdState);
				}
				break;
			case ON_AD_FAILED_TO_LOAD:
				if(mHtmlWeViewListener!=null) {
					mHtmlWeViewListener.onAdFailedToLoad(new KPError(msg.arg1, (String) msg.obj));
				}
				break;
			case ON_AD_FAILED_TO_START:
				if(mHtmlWeViewListener!=null) {
					mHtmlWeViewListener.onAdFailedToStart(msg.arg1, (String) msg.obj);
				}
				clearCache();
				break;
			case ON_AD_STARTED:
				mHtmlWeViewListener.onAdStarted();
				break;
			case ON_AD_IMPRESSION:
				mHtmlWeViewListener.onAdImpression();
				break;
		}
	}
	
	private void initWebView(boolean clearCacheOnInit) throws Exception {
		try{
			mWebView = new HtmlFiveWebView(getContext());
			if(clearCacheOnInit){
				clearCache();
			}
			// Visibility changes are passed to the page as window focus() and blur() calls.
			mWebView.setWebViewVisibilityListener(new HtmlFiveWebView.WebViewVisibilityListener() {
				@Override
				public void onWebViewBecameVisible(boolean isVisible) {
					if(isVisible){
						invokeJSfunction("javascript:focus()");
					}else{
						invokeJSfunction("javascript:blur()");
					}
				}
			});

			// The bridge is registered before any page loads, so scripts can call it from the
			// first page.
			applyJavaScriptInterfaces();
			mWebView.setWebViewClient(new WebViewClient(){

				@Override
				public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
					if((!TestUtils.isMultiEnv()) && url.startsWith("http://"))
						return new WebResourceResponse(null, null, null);
					else
						return super.shouldInterceptRequest(view, url);
				}

				@Override
				public void onLoadResource(WebView view, String url) {}

				
				@Override
			    public void onPageStarted(WebView view, String url, Bitmap favicon) {
			        super.onPageStarted(view, url, favicon);
			        mEventHandler.sendEmptyMessage(ON_LOAD_STARTED);
			    }
				
				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					mEventHandler.sendEmptyMessage(ON_LOAD_FINISHED);

					if(mAllowJSResize){
						KPLogger.d("HtmlViewWrapper | onPageFinished | calling js.resize");
						mWebView.loadUrl("javascript:DorlebexAndroid.resize(document.body.getBoundingClientRect().width, document.body.getBoundingClientRect().height)");
					}
				}
				
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					if(blockClick){
						return true;
					}
					if((!TestUtils.isMultiEnv())
							 && url.startsWith("http://")){
						return true;
					}
					mLastOverloadUrl = url;
					KPLogger.d(TAG + " | shouldOverrideUrlLoading | url: " + url);
					if(mContentItem!=null
							&& mContentItem.getContentType()!=null
							&& mContentItem.getContentType()==ContentType.ROVIO_ITEM){
						return super.shouldOverrideUrlLoading(view, url);
					}
					return handleOverrideUrlLoading(view, url);
				}

				@Override
				public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
					KPLogger.d(TAG + " | onReceivedError: " + errorCode + ", description: " + description);
					onAdFailedToLoad(errorCode, description);
				}

				@Override
				public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
					if(null == view || !view.equals(mWebView)){
						return false;
					}
					Log.e(TAG, "WebView called onRenderProcessGone");
					mHtmlWeViewListener.onErrorReceived("WebView called onRenderProcessGone");
					destroy();
					return true;

				}
			});

			this.addView(mWebView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}catch (Throwable ex){
			String errorMessage = "Failed to init WebView " + ex.getMessage();
			Log.e(TAG, "**************************************************************");
			Log.e(TAG, errorMessage);
			Log.e(TAG, "**************************************************************");
			throw new Exception(errorMessage);
		}
	}

	protected void applyJavaScriptInterfaces() {
		mWebView.addJavascriptInterface(this, JS_OBJECT_NAME);
	}

	/**
	 * Returns true so the WebView never navigates to the URL itself. Subclasses can change the
	 * handling.
	 */
	protected boolean handleOverrideUrlLoading(WebView view, String url) {
		openGooglePlayStore(url);
		return true;
	}
	
	/**
	 * Because different item need for different handle processes
	 * override this method for you needs
	 */
	protected void openGooglePlayStore(String url) {
		// Content items of the promoted-app type open in the background. HTML items open in the
		// background only when their JSON flag asks for it. A missing item or content type, and
		// every other type, opens in the foreground.
		try {
			if(mContentItem!=null
					&& mContentItem.getContentType()!=null) {
				switch (mContentItem.getContentType()) {
					case PROMOTED_PLAY_APPLICATION:
						openGooglePlayInBackground(url);
						break;
					case HTML:
						if(mContentItem.getJSONitem()!=null) {
							try {
								// Reads element 11 of the item's JSON array as an object with a
								// "cpi_play" flag. A missing element, a non-object element or a
								// false flag all lead to the foreground path.
								if (mContentItem.getJSONitem().getJSONObject(11).optBoolean("cpi_play", false)) {
									openGooglePlayInBackground(url);
								}else {
									openGooglePlayInForground(url);
								}
							}catch (Exception ex){
								openGooglePlayInForground(url);
							}
						}else {
							openGooglePlayInForground(url);
						}
						break;
					default:
						openGooglePlayInForground(url);
						break;
				}
			}else {
				openGooglePlayInForground(url);
			}
		} catch (Exception ex) {
			KPLogger.e(TAG, "Error when trying to open google start for promoted app: \n" + ex.getMessage());
		}
	}


	/**
	 * Falls back to the view's own context when the soft reference has been cleared.
	 * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the ACTION_VIEW intent. The URL
	 * opens when the check reports no lock, or calls onLockActive(true). onLockActive(false) opens
	 * nothing.
	 */
	protected void openGooglePlayInForground(final String url){
		Context context = mInFocusActivityContext.get();
		if(context==null)
			context = getContext();

		final Context finalContext = context;

		ContentExecutionHandler.checkForParentalLock(context, new ContentExecutionHandler.IOnParentalLockStatusListener() {
			@Override
			public void onLockActive(boolean isLockActive) {
				if(isLockActive){
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					if(finalContext!=null){
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						finalContext.startActivity(intent);
					}
				}
			}

			@Override
			public void onLockNotActive() {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				if(finalContext!=null){
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					finalContext.startActivity(intent);
				}
			}
		});
	}

	/**
	 * Wraps the URL in a new promoted-app ContentItem that carries the current item's id. It hands
	 * this to the shared click handler with position 0, no extra flag and no restore listener.
	 */
	protected void openGooglePlayInBackground(String url){
		Context context = mInFocusActivityContext.get();
		if(context==null)
			context = getContext();

		ContentItem clickItem = new ContentItem();
		clickItem.setContentType(ContentType.PROMOTED_PLAY_APPLICATION);
		clickItem.setData(url);
		clickItem.setId(mContentItem.getId());
		ContentExecutionHandler.handleContentItemClick(context, clickItem, mWidgetType, mStyleId, 0, false, null);
	}
	
	/**
	 * Sizes the indicator from the screen before the layout is measured. onSizeChanged later
	 * resizes it against the wrapper's real size.
	 */
	private void initProgressLoadingView() {
		mLoadingProgressView = new LoadingProgressView(getContext());
		Point screenSize = Utils.getScreenSize(getContext());
		int progressWidgetDimen = (int) (Math.min(screenSize.x, screenSize.y)*LOADING_PROGRESS_DEFAULT_RATIO);
		RelativeLayout.LayoutParams progressLayoutParam = new RelativeLayout.LayoutParams(progressWidgetDimen, progressWidgetDimen);
		progressLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
		this.addView(mLoadingProgressView, progressLayoutParam);
	}
	
	/**
	 * Here this only checks on the main thread that view_index parses as an int, and logs the
	 * parse error when it does not. Subclasses can override it to report the impression.
	 */
	protected void invokeOnImpressionServed(final String adID, final String campaignID, final String itemID, final String view_index){
		mExecutionHandler.post(new Runnable(){
			@Override
			public void run() {
                try {
                    Integer.parseInt(view_index);
                } catch (Exception ex) {
                    KPLogger.e(TAG, "Error when trying to parse positionIndex: " + ex.getMessage());
                }
			}
		});
	}
	
	/**
	 * Expects a JSON array whose element 0 is an array of header names and element 1 is the
	 * matching value row. For example, [["id","name"],["42","x"]] maps id to 0 and name to 1, and
	 * builds the item from ["42","x"]. Fewer than two elements or an empty header list produce no
	 * click. If a header name repeats, the map keeps its last index.
	 */
	protected void invokeOnSimulateClick(final String jsonItem, final int positionIndex){
		if (jsonItem != null) {
			mExecutionHandler.post(new Runnable() {
				@Override
				public void run() {
					ContentItem contentItem = null;
					try {
						JSONArray array = new JSONArray(jsonItem);
						if (array.length() > 1) {
							JSONArray headers = array.getJSONArray(0);
							HashMap<String, Integer> mapIndexes = new LinkedHashMap<String, Integer>();
							if (headers != null && headers.length() > 0) {
								for (int i = 0; i < headers.length(); i++) {
									mapIndexes.put(headers.getString(i), i);
								}
							}

							if (!mapIndexes.isEmpty()) {
								if (array.getJSONArray(1) != null) {
									contentItem = new ContentItem(array.getJSONArray(1), mapIndexes);
								}
							}
						}
						
					} catch (JSONException ex) {
						String msg = ex.getLocalizedMessage();
						if (!TextUtils.isEmpty(msg)) {
							KPLogger.e(msg);
						}
					}
					
					// The gate closes before the click is handled, so any simulateClick that
					// arrives before onRestoreClick is ignored.
					if (null != contentItem && mAllowClickHandling) {
						mAllowClickHandling = false;
						if (null != mInFocusActivityContext && null != mInFocusActivityContext.get()) {
							ContentExecutionHandler.handleContentItemClick(mInFocusActivityContext.get(),
									contentItem, mWidgetType, mStyleId, positionIndex, true, new ContentExecutionHandler.IOnHandleClickListener() {
										@Override
										public void onRestoreClick() {
											mAllowClickHandling = true;
										}
									});
						}
					}
				}
			});
		}
	}
	
	/**
	 * Called if the user touches the parental control image click on the HTML page
	 */
	protected void invokeParentalClick(){
		mExecutionHandler.post(new Runnable() {
			@Override
			public void run() {
				startParentalLockDialog();
			}
		});
	}
	
	/**
	 * Called if the user touches to maximize this content
	 */
	protected void invokeMaximizedClick(){
		mExecutionHandler.post(new Runnable() {
			@Override
			public void run() {
				if(mHtmlWeViewListener!=null) {
					mHtmlWeViewListener.onOpenMaximized();
				}
			}
		});
	}
	
	/**
	 * Malformed JSON from the page is ignored, and the current web view properties stay as they
	 * are.
	 */
	protected void invokeInitiateWebViewProperties(final String params){
		mExecutionHandler.post(new Runnable() {
			@Override
			public void run() {
				try{
					mWebView.applyProperties(new JSONObject(params));
				}catch(JSONException ex){}
			}
		});
	}
	
	/**
	 * Here this only checks that view_index, rewardKey and rewardValue each parse as an int, and
	 * logs each failure separately. Subclasses can override it to act on the conversion.
	 */
	protected void onInvokeConversionServed(final String adID, final String campaignID, final String itemID, final String view_index, final String rewardKey, final String rewardValue) {
		mExecutionHandler.post(new Runnable() {
			@Override
			public void run() {
                try {
                    Integer.parseInt(view_index);
                } catch (Exception ex) {
                    KPLogger.e(TAG, "Error when trying to parse positionIndex: " + ex.getMessage());
                }
                try {
                    Integer.parseInt(rewardKey);
                } catch (Exception ex) {
                    KPLogger.e(TAG, "Error when trying to parse rewardKey: " + ex.getMessage());
                }
                try {
                    Integer.parseInt(rewardValue);
                } catch (Exception ex) {
                    KPLogger.e(TAG, "Error when trying to parse rewardValue: " + ex.getMessage());
                }
			}
		});
	}

	/**
	 * scopetype must exactly match a StorageLife constant name. Otherwise valueOf throws, the
	 * error is logged, and nothing is stored. Values are saved under the current widget type and
	 * page URL.
	 */
	protected void onRequestStoreLocalParam(final String key, final String value, final String scopetype){
		mExecutionHandler.post(new Runnable() {
			@Override
			public void run() {
				try {
					SdkCookieManager.saveData(getContext(), mWidgetType, mHtmlPageUrl, key, value, StorageLife.valueOf(scopetype));
				} catch (Exception ex) {
					KPLogger.e(TAG, "Error when trying to store local param: " + ex.getMessage());
				}
			}
		});
	}

	/**
	 * The value is loaded on the bridge thread and then passed back through two main-thread hops.
	 * For a callback "cb", key "k" and value "v", the page runs cb("k","v"). A null value arrives
	 * as the string "null", and a null callback name becomes ReturnedValue.
	 */
	protected void onGetLocalParam(final String javascriptlistenerfunctionname,final String key){
		final String value = SdkCookieManager.loadData(getContext(), mWidgetType, mHtmlPageUrl, key);
		final String finalDefaultName = javascriptlistenerfunctionname==null ? "ReturnedValue" : javascriptlistenerfunctionname;
		mEventHandler.post(new Runnable() {
			@Override
			public void run() {
				invokeJSfunction("javascript:" + finalDefaultName + "(" + toJsStringLiteral(key) + "," + toJsStringLiteral(value) + "  );");
			}
		});
	}

	/**
	 * JSONObject.quote wraps the text in double quotes and escapes quotes, backslashes and control
	 * characters, so the result is a valid JavaScript string literal. For example, a"b becomes
	 * "a\"b", and null becomes "null".
	 */
	private static String toJsStringLiteral(Object text) {
		return JSONObject.quote(String.valueOf(text));
	}

	private void onGetDonePlayback(){
		mExecutionHandler.post(new Runnable() {
			@Override
			public void run() {
				if(mHtmlWeViewListener!=null){
					mHtmlWeViewListener.onDonePlayBack();
				}
			}
		});
	}
	
	/**
	 * The lock state is read on the bridge thread and sent as the quoted string 'true' or 'false',
	 * not as a boolean. A null callback name sends nothing.
	 */
	private void onGetParentalLockState(final String javascriptListenerFunction) {
		if(javascriptListenerFunction!=null) {
			final boolean isActive = ParentalLockDialog.isParentalLockActive(getContext());
			mExecutionHandler.post(new Runnable() {
				@Override
				public void run() {
					invokeJSfunction("javascript:" + javascriptListenerFunction + "('" + isActive + "');");
				}
			});
		}
	}
	
	/**
	 * Called if the item where clicked and need to forward to Google Play store
	 *
	 * @param appID- the promoted application ID, not the advertiserID (some advertisers promote more then one app)
	 */
	protected void onForwardToGooglePlay(final String advertiserID, String appID, final String googlePlayLink, final String widgetType, final String styleID, final String itemIndex) {
		if((!TestUtils.isMultiEnv())
				&& googlePlayLink.startsWith("http://")){
			return ;
		}
		mExecutionHandler.post(new Runnable() {
			
			@Override
			public void run() {
				int index = 0;
				try{
					index = Integer.parseInt(itemIndex);
				}catch (Exception ex) {
					KPLogger.e(TAG, "Error when trying to parse item index: " + ex.getMessage());
				}

				ContentItem cItem = new ContentItem();
				cItem.setId(appID);
				cItem.setName("");
				cItem.setData(googlePlayLink);
				cItem.setContentType(ContentType.PROMOTED_PLAY_APPLICATION);
				cItem.setAdvertiserID(advertiserID);
				cItem.setIsPromoted(true);
				if (null != mInFocusActivityContext && null != mInFocusActivityContext.get())
					ContentExecutionHandler.handleContentItemClick(mInFocusActivityContext.get(), cItem, widgetType, styleID, index, false, null);
			}
		});
	}
	/**
	 * The activity is captured before posting, and finishing or destroyed state is checked again
	 * inside the post, because it can change in between. A value of 0 is mapped to
	 * SCREEN_ORIENTATION_SENSOR_LANDSCAPE. Any other value is used as an ActivityInfo constant,
	 * for example 1 for portrait.
	 */
	protected void invokeSetDeviceOrientation(final int requestedOrientation){
		final Activity activity;
		if (null == mInFocusActivityContext) {
			activity = null;
		} else {
			activity = (Activity) mInFocusActivityContext.get();
		}
		if (null == activity) return;
		mExecutionHandler.post(() -> {
			if (activity.isFinishing() || activity.isDestroyed()) return ;
			try {
				activity.setRequestedOrientation(requestedOrientation == 0 ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : requestedOrientation);
			} catch (Throwable others) {
				Log.e(TAG, "Failed to set orientation", others);
			}
		});
	}
	
	/**
	 * Only logs the event fields and the current style and widget type on the main thread. Events
	 * with a null category or action are ignored.
	 */
	protected void onInvokeSendEvent(final String eventType, final String category, final String action, final String label, final String jsonLabel) {
		if(category!=null && action!=null) {
			mExecutionHandler.post(new Runnable() {
				@Override
				public void run() {
					KPLogger.d("SendEvent", "type = " + eventType);
					KPLogger.d("SendEvent", "category = " + category);
					KPLogger.d("SendEvent", "action = " + action);
					KPLogger.d("SendEvent", "label = " + label);
					KPLogger.d("SendEvent", "jsonData = " + jsonLabel);

					KPLogger.d("SendEvent", "mStyleId = " + mStyleId);
					KPLogger.d("SendEvent", "mWidgetType = " + mWidgetType);
				}
			});
		}
	}
	
	/**
	 * Does nothing when the progress view was never created. Otherwise the animation is started or
	 * stopped on the main thread.
	 */
	protected void onToggleLoadingState(final boolean setLoadingState) {
		if(mLoadingProgressView!=null) {
			mExecutionHandler.post(new Runnable() {
				@Override
				public void run() {
					if(setLoadingState) {
						mLoadingProgressView.startLoadingAnimation();
					}else {
						mLoadingProgressView.stopLoadingAnimation();
					}
				}
			});
		}
	}
	
	
	/**
	 * The boolean reaches the page as the quoted string 'true' or 'false'.
	 */
	protected void setParentalLockState(final boolean isSet) {
		invokeJSfunction("javascript:dorlebexOnParentalLockStateChanged('" + isSet + "');");
	}
	
	/**
	 * The lock icon is refreshed right after the dialog opens, and again when it closes or an
	 * input check finishes. Without a live activity, nothing happens.
	 */
	protected void startParentalLockDialog(){
		if(mInFocusActivityContext!=null && mInFocusActivityContext.get()!=null){
			ParentalLockDialog.startParentalDialog(mInFocusActivityContext.get(), false, 0.5f, 0.5f, new ParentalLockDialog.IOnParentalDialogListener() {
				@Override
				public void onCloseDialog() {
					updateLockIcon();
				}
				@Override
				public void onInputPass(boolean isPass) {
					updateLockIcon();
				}
			});
			updateLockIcon();
		}
	}
	
	protected void updateLockIcon() {
		try{
			boolean isLock = ParentalLockDialog.isParentalLockActive(getContext());
			if(isLock){
				setParentalLockState(true);
			}else{
				setParentalLockState(false);
			}
		}catch (Exception ex) {
			KPLogger.e(TAG, "Error when trying to load parental lock image: " + ex.getMessage());
		}
	}
	
	/**
	 * 
	 * This method called if there are several models that where loaded and the app get backed 
	 * and went on the foreground.<br>
	 * Every HTML5 view loaded should override this method and apply user events on the page if needed 
	 */
	public void requestFocusOn(boolean doNotForwardToWidgetTypeAndItemIndex){
		invokeJSfunction("javascript:toonsWebApi.appForeground()");
		if(mContentItem!=null){
			JSONArray jItem = mContentItem.getJSONitem();
			
			try{
				// Strips double quotes from element 1 of the array returned by getJSONitem and
				// writes the result back into that array. Any failure, such as a missing element,
				// is ignored.
				String title = jItem.getString(1).replace("\"", "");
				jItem.put(1, title);
			}catch(Exception ex){}
			final String dataJson = jItem.toString();
			// The item id, the serialised item array, the widget type and the view index are
			// passed as quoted string literals. The boolean is passed as the quoted text 'true' or
			// 'false'.
			invokeJSfunction("javascript:dorlebexOnFocusOn(" + toJsStringLiteral(mContentItem.getId()) + "," + toJsStringLiteral(dataJson) + ",'" + doNotForwardToWidgetTypeAndItemIndex + "'," + toJsStringLiteral(mWidgetType) + "," + toJsStringLiteral(mContentItem.getRealViewIndex()) + ");");
		}
	}
	/**
	 * 
	 * This method called if there are several models that where loaded and the app
	 * went to the background.<br>
	 * Every HTML5 view loaded should override this method and apply user events on the page if needed 
	 */
	public void requestFocusOff(){
		invokeJSfunction("javascript:toonsWebApi.appBackground()");
		if(mContentItem!=null){
			invokeJSfunction("javascript:dorlebexOnFocusOff(" + toJsStringLiteral(mContentItem.getId()) + ");");
		}
	}
	
	public void requestMaximize(){
		invokeJSfunction("javascript:dorlebexOnMaximize();");
	}
	
	public void requestMinimize(){
		invokeJSfunction("javascript:dorlebexOnMinimize();");
	}
	
	public void requestWidgetClose(String widgetId){
		if(widgetId!=null){
			invokeJSfunction("javascript:dorlebexOnWidgetClose(" + toJsStringLiteral(widgetId) + ");");
		}
	}
	
	public void requestVastAds(int amount){
		// The count reaches the page as a quoted string. For example, 3 becomes requestAds('3').
		invokeJSfunction("javascript:requestAds('" + amount + "');");
	}

	public void startVastAd(){
		invokeJSfunction("javascript:startVastAd();");
	}

	public void startAd(){invokeJSfunction("javascript:startAd();");}

	public void stopVastAd(){
		invokeJSfunction("javascript:stopVastAd();");
	}

	public void stopAd(){
		invokeJSfunction("javascript:stopAd();");
	}
	
	public void pauseVastAd(){
		invokeJSfunction("javascript:pauseVastAd();");
	}

	public void resumeVastAd(){
		invokeJSfunction("javascript:resumeVastAd();");
	}
	
	public void loadContent(String keysJson, String content){
		// Both arguments go through JSON quoting, so the page receives two strings and must parse
		// keysJson itself.
		invokeJSfunction("javascript:loadContent(" + toJsStringLiteral(keysJson) + "," + toJsStringLiteral(content) + ");");
	}
	
	public void clearHtmlView(){
		mWebView.loadUrl("");
	}

	public void destroy(){
		// A banner's next load may have destroyed it already
		if (mWebView == null) return;
		// The order is: detach the visibility listener, remove the view, then destroy it. The web
		// view and activity references are cleared whether or not destruction throws, so a repeat
		// call returns at the null check.
		try{
			mWebView.setWebViewVisibilityListener(null);
			this.removeView(mWebView);
			mWebView.destroy();
		}catch (Throwable ex) {
			try {
				KPLogger.e(TAG, ex.getMessage());
			} finally {
				mWebView = null;
				mInFocusActivityContext = null;
			}
			return;
		}
		mWebView = null;
		mInFocusActivityContext = null;
	}
	
	public void setHtmlWebViewListener(IOnHtmlWebViewInterface onHtmlWebLoadedListener) {
		this.mHtmlWeViewListener = onHtmlWebLoadedListener;
	}
	
	public void setSdkInitListener(IOnInitFinishedListener initFinishedListener){
		this.mSdkInitListener = initFinishedListener;
	}

	/**
	 * data.toString() is inserted as an object literal. Storing the listener sends later
	 * notifyAdLoaded and load failures to it instead of the general listener. Only another
	 * loadBanner call replaces it.
	 */
	public void loadBanner(JSONObject data, BannerLoadJSInterface banerLoadJsListener) {
		this.mBannerLoadJSInterface = banerLoadJsListener;
		invokeJSfunction("javascript:loadBanner(" + data + ");");
	}

	/**
	 * The string is inserted unquoted through loadFromRtb, so it must already be a JavaScript
	 * expression.
	 */
	public void loadBanner(String data, BannerLoadJSInterface banerLoadJsListener) {
		this.mBannerLoadJSInterface = banerLoadJsListener;
		loadFromRtb(data);
	}

	/**
	 * Once this is set, notifyAdStarted, notifyAdFailedToStart and notifyAdImpression go to this
	 * callback instead of the general listener.
	 */
	public void showBanner(BannerShowJSInterface bannerShowJSInterface){
		this.mBannerShowJSInterface = bannerShowJSInterface;
		invokeJSfunction("javascript:showBanner();");
	}

	public void hideBanner(){
		invokeJSfunction("javascript:hideBanner();");
	}

	@JavascriptInterface
	public void notifyAdLoaded(boolean isVideoCached) {
		if (mBannerLoadJSInterface == null) {
			Message msg = Message.obtain();
			msg.what = ON_AD_LOADED;
			msg.arg1 = isVideoCached==true?1:0;
			mEventHandler.sendMessage(msg);
			return;
		}
		mExecutionHandler.post(new Runnable() {
			@Override
			public void run() {
				mBannerLoadJSInterface.onSuccess();
			}
		});

	}

	@JavascriptInterface
	public void notifyAdFailedToLoad(int errorCode, String errorMessage) {
		onAdFailedToLoad(errorCode, errorMessage);
	}

	public void invokeUrl(String functionName, BannerInvokeUrlInterface bannerInvokeUrlInterface){
		// functionName is appended after "javascript:" unchanged, so the caller must pass a
		// complete call such as getUrl().
		this.mBannerInvokeUrlInterface = bannerInvokeUrlInterface;
		invokeJSfunction("javascript:" + functionName);
	}

	@JavascriptInterface
	public void onInvokeUrlResponse(String response) {
		// Unlike most callbacks here, the response is delivered on the WebView's bridge thread,
		// not posted to the main thread.
		if (mBannerInvokeUrlInterface != null) {
			mBannerInvokeUrlInterface.onResponse(response);
		}
	}


	/**
	 * this just calls a javascript function, can be anything.
	 */
	public void invokeJSfunction(final String javascript) {
		// Always posts to the main looper, because WebView methods must run on the UI thread and
		// callers may be on bridge threads. Inside evaluateJavascript, the "javascript:" prefix
		// parses as a statement label, so the call still runs. The loadUrl fallback uses the
		// prefix as a URL scheme.
		try
        {
            mExecutionHandler.post(new Runnable() {
                @Override
                public void run()
                {
                    try
                    {
						if (null != mWebView) {
							mWebView.evaluateJavascript(javascript, new ValueCallback<String>() {
								@Override
								public void onReceiveValue(String s) {
									KPLogger.d(TAG + " invokeJSfunction (" + javascript + ") | evaluateJS return value = " + s);
								}
							});
						}
                    }
                    catch (Exception ex)
                    {
						if (null != mWebView) {
							mWebView.loadUrl(javascript);
						}
                    }
                }
            });
        }
        catch (Exception e)
        {
            KPLogger.d(TAG + " | invokeJS exception: " + e.getLocalizedMessage());
        }
	}

	public boolean isShowClose(){
		return mIsShowClose;
	}
	
	public void showLoadingProgressView(){
		if(mLoadingProgressView!=null){
			mLoadingProgressView.startLoadingAnimation();
		}
	}
	
	public void hideLoadingProgressView(){
		if(mLoadingProgressView!=null){
			mLoadingProgressView.stopLoadingAnimation();
		}
	}
	public void stopAndReleaseWebView(){
		if (null != mWebView) {
			mWebView.stopAndReleaseWebView();
		}
	}
	@Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Keeps the indicator square at 35% of the smaller side. For example, a 600x400 wrapper
		// gives 400 * 0.35 = 140 pixels.
		int minProgressWidthDimen = Math.min(w, h);
		final int progressWidgetDimen = (int) (minProgressWidthDimen*LOADING_PROGRESS_DEFAULT_RATIO);
		if(mLoadingProgressView!=null){
			mLoadingProgressView.getLayoutParams().height = progressWidgetDimen;
			mLoadingProgressView.getLayoutParams().width = progressWidgetDimen;
			mLoadingProgressView.setCircleWidthRelativeToSize(progressWidgetDimen);
		}
	}
	
	public void clearCache(){
		if (null != mWebView) {
			// Passing true also deletes the disk cache files. clearHistory empties back/forward
			// navigation.
			this.mWebView.clearCache(true);
			this.mWebView.clearHistory();
		}
	}

	@Override
	@JavascriptInterface
	public void notifyAdStarted() {
		// A banner show callback takes priority. Without one, the start goes through mEventHandler
		// to the general listener.
		if(mBannerShowJSInterface != null){
			mExecutionHandler.post(() -> mBannerShowJSInterface.onSuccess());
			return;
		}
		mEventHandler.sendEmptyMessage(ON_AD_STARTED);
	}

	@Override
	@JavascriptInterface
	public void notifyAdFailedToStart(int errorCode, String errorMessage) {
		if(mBannerShowJSInterface != null){
			mExecutionHandler.post(() -> mBannerShowJSInterface.onError(errorCode, errorMessage));
			return;
		}
		Message msg = Message.obtain();
		msg.what = ON_AD_FAILED_TO_START;
		msg.arg1 = errorCode;
		msg.obj = errorMessage;
		mEventHandler.sendMessage(msg);
	}

	@Override
	@JavascriptInterface
	public void notifyAdImpression() {
		if(mBannerShowJSInterface != null){
			mExecutionHandler.post(() -> mBannerShowJSInterface.onImpression());
			return;
		}
		mEventHandler.sendEmptyMessage(ON_AD_IMPRESSION);
	}

	@Override
	@JavascriptInterface
	public void setForceGdpr(int forceGdpr) {
		// The page's value is stored through ConsentUtil for consent handling.
		ConsentUtil.setForceGdprApplies(getContext(), forceGdpr);
	}

	@JavascriptInterface
	public String getParams() {
		return apiManager.getWebViewParameters(mWidgetType);
	}

	@Override
	@JavascriptInterface
	public void onViewReady() {
		mEventHandler.sendEmptyMessage(ON_VIEW_READY);
	}

	@Override
	@JavascriptInterface
	public void onViewReady2() {
		mEventHandler.sendEmptyMessage(ON_VIEW_READY_2);
	}

	@Override
	@JavascriptInterface
	public void simulateClick(String item, int positionIndex) {
		try{
			invokeOnSimulateClick(item, positionIndex);
		}catch (Exception ex) {
			String msg = ex.getLocalizedMessage();
			if (!TextUtils.isEmpty(msg)) {
				KPLogger.e(msg);
			}
		}
	}

	@Override
	@JavascriptInterface
	public void onSendImpressionEvent(String adId, String campaignId, String itemId, String view_index) {
		try{
			invokeOnImpressionServed(adId, campaignId, itemId, view_index);
		}catch (Exception ex) {
			if (!TextUtils.isEmpty(ex.getLocalizedMessage())) {
				KPLogger.e("onSendImpressionEvent: " + ex.getLocalizedMessage());
			}
		}
	}

	@Override
	@JavascriptInterface
	public void onInvokeParentalClick() {
		invokeParentalClick();
	}

	@Override
	@JavascriptInterface
	public void onInvokeCloseClick() {
		mEventHandler.sendEmptyMessage(ON_CLOSE);
	}

	@Override
	@JavascriptInterface
	public void toggleWidgetState(boolean isEnabled) {
		// A zero delay just queues the listener call onto the main thread.
		mEventHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mHtmlWeViewListener != null){
					mHtmlWeViewListener.toggleWidgetState(isEnabled);
				}
			}
		}, 0);
	}

	@Override
	@JavascriptInterface
	public void onInvokeMaximize() {
		invokeMaximizedClick();
	}

	@Override
	@JavascriptInterface
	public void onInitWebViewWithProperties(String properties) {
		try{
			invokeInitiateWebViewProperties(properties);
		}catch (Exception ex) {
			if (!TextUtils.isEmpty(ex.getLocalizedMessage())) {
				KPLogger.e("onInitWebViewWithProperties error: " + ex.getLocalizedMessage());
			}
		}
	}

	@Override
	@JavascriptInterface
	public void onSendConversionEvent(String adId, String campaignId, String itemId, String view_index, String rewardKey, String rewardValue) {
		try{
			onInvokeConversionServed(adId, campaignId, itemId, view_index, rewardKey, rewardValue);
		}catch (Exception ex) {
			Log.d(TAG, TAG + " | onStoreLocalParameter | error: " + ex.getLocalizedMessage());
		}
	}

	@Override
	@JavascriptInterface
	public void onStoreLocalParameter(String key, String value, String scopeType) {
		try{
			onRequestStoreLocalParam(key, value, scopeType);
		}catch (Exception ex) {
			Log.d(TAG, TAG + " | onStoreLocalParameter | error: " + ex.getLocalizedMessage());
		}
	}

	@Override
	@JavascriptInterface
	public void getLocalParameter(String callBackName, String key) {
		try{
			onGetLocalParam(callBackName, key);
		}catch (Exception ex) {
			Log.d(TAG, TAG + " | onStoreLocalParameter | error: " + ex.getLocalizedMessage());
		}
	}

	@Override
	@JavascriptInterface
	public void onDone() {
		try{
			onGetDonePlayback();
		}catch (Exception ex) {
			Log.d(TAG, TAG + " | onStoreLocalParameter | error: " + ex.getLocalizedMessage());
		}
	}

	@Override
	@JavascriptInterface
	public void getParentalLockStatus(String callBackName) {
		try{
			onGetParentalLockState(callBackName);
		}catch (Exception ex) {
			Log.d(TAG, TAG + " | onStoreLocalParameter | error: " + ex.getLocalizedMessage());
		}
	}

	@Override
	@JavascriptInterface
	public void forwardToGooglePlay(String advertiserID, String promotedAppID, String promotedAppBundleID, String widgetType, String styleID, String itemIndex) {
		if (blockClick) return;
		onForwardToGooglePlay(advertiserID, promotedAppID, promotedAppBundleID, widgetType, styleID, itemIndex);
	}

	@Override
	@JavascriptInterface
	public void toggleLoadingState(String isLoading) {
		try{
			boolean loadingState = Boolean.parseBoolean(isLoading);
			onToggleLoadingState(loadingState);
		}catch (Exception ex) {
			KPLogger.e(TAG, "Error when trying to parse isLoading parameter: " + ex.getMessage());
		}
	}

	@Override
	@JavascriptInterface
	public void onRewarded() {
		Message msg = Message.obtain();
		msg.what = ON_REWARDED;
		mEventHandler.sendMessage(msg);
	}

	@Override
	@JavascriptInterface
	public void onRewardedVideoStarted() {
		Message msg = Message.obtain();
		msg.what = ON_REWARDED_STARTED;
	}

	@Override
	@JavascriptInterface
	public void onAdStateChanged(int adState) {
		Message msg = Message.obtain();
		msg.what = ON_AD_STATE_CHANGE;
		msg.arg1 = adState;
		mEventHandler.sendMessage(msg);
	}

	@Override
	@JavascriptInterface
	public void setDeviceOrientation(int orientation) {
		invokeSetDeviceOrientation(orientation);
	}

	@Override
	@JavascriptInterface
	public void setBlockClick(boolean shouldBlockClick) {
		this.blockClick = shouldBlockClick;
	}
	@JavascriptInterface
	public void resize(float w, float h){
		mExecutionHandler.post(new Runnable() {
			@Override
			public void run() {
				KPLogger.d("HtmlViewWrapper", "resize: w= " + w +", h= "+ h);
				if(w == 0 || h == 0){
					String errorMessage = "JS called resize with width = " + w + ", height = " + h;
					mHtmlWeViewListener.onErrorReceived(errorMessage);
					KPLogger.e(TAG , errorMessage);
					return;
				}
				ViewGroup.LayoutParams myLayoutParams = getLayoutParams();
				myLayoutParams.width = (int) ScreenUtils.convertDpToPixel(w);
				myLayoutParams.height = (int) ScreenUtils.convertDpToPixel(h);

				setLayoutParams(myLayoutParams);
				postInvalidate();
			}
		});
	}

	/**
	 * Routing order: while a bid is pending, only this failure goes to onBidRequestError, and the
	 * flag is cleared. Otherwise, with no banner load listener, an ON_AD_FAILED_TO_LOAD message
	 * carries the code and text. Otherwise the banner listener's onError runs on the main thread.
	 */
	private void onAdFailedToLoad(int errorCode, String errorMessage) {
		if(isRequestingBid) {
			isRequestingBid = false;
			mExecutionHandler.post(new Runnable() {
				@Override
				public void run() {
					mHtmlWeViewListener.onBidRequestError(new KPError(errorCode, errorMessage));
				}
			});
			return;
		}
		if (mBannerLoadJSInterface == null) {
			Message msg = Message.obtain();
			msg.what = ON_AD_FAILED_TO_LOAD;
			msg.arg1 = errorCode;
			msg.obj = errorMessage;
			mEventHandler.sendMessage(msg);
			return;
		}
		mExecutionHandler.post(new Runnable() {
			@Override
			public void run() {
				mBannerLoadJSInterface.onError(new KPError(errorCode, errorMessage));
			}
		});
	}

	@Override
	@JavascriptInterface
	public void BidResponse(String bid) {
		isRequestingBid = false;
		mHtmlWeViewListener.onBidResponse(bid);
	}

	@Override
	@JavascriptInterface
	public void FinishBidSession() {
		mHtmlWeViewListener.onFinishBidSession();
	}

	/**
	 * Takes effect from the next onPageFinished. A page that has already loaded is not measured
	 * again.
	 */
	public void setAllowJSResize(boolean allow){
		this.mAllowJSResize = allow;
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
	/**
	 * Set by showBanner. While it is set, it receives start, start-failure and impression events
	 * in place of the general listener.
	 */
	public interface BannerShowJSInterface{
		void onError(int code, String message);
		void onSuccess();
		void onImpression();
	}

	/**
	 * Set by loadBanner. While it is set, load success and load failure go here, unless a bid is
	 * pending.
	 */
	public interface BannerLoadJSInterface{
		void onError(KPError error);
		void onSuccess();
	}
	public interface BannerInvokeUrlInterface{
		void onResponse(String response);
	}
	public interface BidManagerCallback{
		void onError(int code, String message);
		void onReady();
		void onBidResponse(String bid);
		void onFinishWebBidSession();

	}
}
