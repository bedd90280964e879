/*
 * Runs one embedded WebView panel per subview id, attached to the activity's content view and
 * built lazily on the UI thread. Most public calls post their work with runOnUiThread. loadUrl and
 * loadHtml either load at once or queue the content in openUrl/openHtml, which show() consumes.
 * hide() pauses the page, or, when no page ever finished loading, destroys the WebView and queues
 * the last content again so the next show rebuilds it. Page, error, close-tap and JS-result events
 * go to the EventDispatcher listener tagged with the subview id.
 */
package com.seltevel.inappbrowser;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.seltevel.inappbrowser.data.DisplayOptions;
import com.seltevel.inappbrowser.data.JavascriptBridge;
import com.seltevel.inappbrowser.data.Rect;
import com.seltevel.inappbrowser.unity.EventDispatcher;

/**
 * A web view subview with its own WebView and close button, placed in the Activity's root view.
 */
public class TutoWebViewSubView {

    private static final String TAG = "TutoInAppBrowser";
    private static final String BLANK_URL = "about:blank";

    private final Activity parent_activity;
    private final ViewGroup root_view;
    /**
     * Tags every log line and dispatched event, and is handed to the JavascriptBridge so callbacks
     * from several subviews can be told apart.
     */
    private final int subviewId;

    /**
     * True from the end of show's UI-thread block until hide or destroyWebView; show combines it
     * with initialized to detect a reshow.
     */
    private boolean isOpen;
    /**
     * Set by initLayout and cleared by destroyWebView, so the next show inflates a fresh panel and
     * WebView.
     */
    private boolean initialized = false;
    /**
     * Pending content for the next show. Each setter nulls the other one, and show checks openUrl
     * first and clears whichever it loads.
     */
    private String openUrl = null;
    private String openHtml = null;
    /**
     * What the WebView currently shows. Reshow uses it to reload after hide blanked the page, and
     * hide copies it back into the pending fields before destroying.
     */
    private String lastLoadedUrl = null;
    private String lastLoadedHtml = null;
    private DisplayOptions display_options = DisplayOptions.getDefault();
    /**
     * Holds bytes that arrive before the button exists. It is never cleared, so every re-inflated
     * panel gets the image applied again.
     */
    private byte[] pending_close_button_image = null;
    /**
     * Becomes true only in onPageFinished for a non-blank URL, and is reset on each page start and
     * in destroyWebView.
     */
    private boolean pageLoadedSuccessfully = false;

    private View view_panel;
    private WebView web_view;
    private ImageButton close_button;

    /**
     * Does no view work. root_view is the activity's android.R.id.content container, which the
     * panel is added to and removed from.
     */
    public TutoWebViewSubView(Activity activity, int subviewId) {
        parent_activity = activity;
        this.subviewId = subviewId;
        root_view = activity.findViewById(android.R.id.content);
        isOpen = false;
    }

    /**
     * Idempotent. It runs only from show's UI-thread block, and every other method must tolerate
     * the null views left before it runs or after a destroy.
     */
    private void initLayout() {
        if (initialized) {
            return;
        }
        initialized = true;
        LayoutInflater inflater = parent_activity.getLayoutInflater();
        // Inflated without a parent. show attaches the panel later, only if it has no parent yet.
        view_panel = inflater.inflate(R.layout.browser_subview, null, true);
        web_view = view_panel.findViewById(R.id.BrowserSubviewWebView);
        close_button = view_panel.findViewById(R.id.BrowserSubviewCloseButton);
        close_button.setOnClickListener(v -> onCloseButtonTapped());

        // Applies an image queued by setCloseButtonImage while no button existed.
        if (pending_close_button_image != null) {
            applyCloseButtonImage(pending_close_button_image);
        }

        setWebClient();
    }

    private void setWebClient() {
        if (web_view == null) {
            Log.e(TAG, "setWebClient: web view is null for subview " + subviewId);
            return;
        }

        // This is a static WebView setting, so it turns off remote debugging for every WebView in
        // the process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false);
        WebSettings settings = getWebSettings();
        Log.d(TAG, "subview " + subviewId + " userAgent: " + settings.getUserAgentString());

        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.d(TAG, "subview " + subviewId + " progress: " + newProgress + "%");
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage message) {
                Log.d(TAG, "subview " + subviewId + " JS [" + message.messageLevel() + "] "
                    + message.message() + " (" + message.sourceId() + ":" + message.lineNumber() + ")");
                // Returning true marks the console message as handled, so only this log line
                // records it.
                return true;
            }
        });

        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String extra = " isRedirect=" + request.isRedirect();
                Log.d(TAG, "subview " + subviewId + " shouldOverrideUrlLoading: " + request.getUrl() + extra);
                // Returning false lets the WebView load every navigation itself, redirects
                // included; they are only logged.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // about:blank is loaded by hide to stop media. It is skipped here so it raises no
                // event and leaves pageLoadedSuccessfully untouched.
                if (BLANK_URL.equals(url)) {
                    return;
                }
                pageLoadedSuccessfully = false;
                Log.d(TAG, "subview " + subviewId + " onPageStarted: " + url);
                dispatchSubviewEvent("OnSubviewStartedLoading", url, null);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (BLANK_URL.equals(url)) {
                    return;
                }
                pageLoadedSuccessfully = true;
                Log.d(TAG, "subview " + subviewId + " onPageFinished: " + url);
                dispatchSubviewEvent("OnSubviewFinishedLoading", url, null);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e(TAG, "subview " + subviewId + " onReceivedError ["
                    + error.getErrorCode() + "]: " + error.getDescription()
                    + " — url: " + request.getUrl()
                    + " isMainFrame=" + request.isForMainFrame());
                // Only main-frame failures reach the listener; failed subresources such as images
                // or scripts are only logged.
                if (request.isForMainFrame()) {
                    dispatchSubviewEvent("OnSubviewFinishedLoadingWithError",
                        request.getUrl().toString(), error.getDescription().toString());
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                Log.e(TAG, "subview " + subviewId + " onReceivedHttpError ["
                    + errorResponse.getStatusCode() + "]: " + request.getUrl()
                    + " isMainFrame=" + request.isForMainFrame());
                if (request.isForMainFrame()) {
                    // The status code goes out in the error argument as text, for example "404".
                    dispatchSubviewEvent("OnSubviewHttpResponse",
                        request.getUrl().toString(), String.valueOf(errorResponse.getStatusCode()));
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Log.e(TAG, "subview " + subviewId + " onReceivedSslError ["
                    + error.getPrimaryError() + "]: " + error.getUrl());
                // Any certificate error aborts the load; there is no path that proceeds.
                handler.cancel();
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                Log.e(TAG, "subview " + subviewId + " onRenderProcessGone"
                    + " didCrash=" + detail.didCrash()
                    + " priority=" + detail.rendererPriorityAtExit());
                // Tears down only if the dead renderer belongs to this subview's WebView.
                // Returning true reports the crash as handled so the app process is not killed.
                // destroyWebView clears the remembered content, so a later show stays empty until
                // new content is loaded.
                if (view == web_view) {
                    destroyWebView();
                }
                return true;
            }
        });

        // Exposes the bridge to page scripts under the name jsinterface.
        web_view.addJavascriptInterface(new JavascriptBridge(subviewId), "jsinterface");

        // The renderer priority API exists only from Android O. Passing true lets the priority
        // drop while the view is not visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            web_view.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, true);
        }

        web_view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Configures and returns the settings for the current WebView; it runs once per WebView built.
     * LOAD_NO_CACHE sends every load to the network, and media may autoplay without a user
     * gesture.
     */
    private WebSettings getWebSettings() {
        WebSettings settings = web_view.getSettings();
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setAllowContentAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        return settings;
    }

    /**
     * Forwards a subview event to the registered event listener, if any.
     */
    private void dispatchSubviewEvent(String eventMethod, String url, String error) {
        // Events are dropped if no listener is registered. A null url or error is passed through
        // unchanged.
        if (EventDispatcher.event_listener != null) {
            EventDispatcher.event_listener.onSubviewEvent(subviewId, eventMethod, url, error);
        }
    }

    /**
     * Logs on the caller's thread; everything that touches views runs on the UI thread.
     */
    public void show(final Rect rect) {
        Log.d(TAG, "subview " + subviewId + " show, openUrl=" + openUrl
            + " openHtml=" + (openHtml != null ? "(html)" : "null"));
        rect.print();

        parent_activity.runOnUiThread(() -> {
            // Must be computed before initLayout. Only a panel that is still built but hidden
            // counts as a reshow. A first show or a show after destroy does not, and a show while
            // already open only resizes.
            boolean isReshow = initialized && !isOpen;
            initLayout();
            resize(rect);
            if (openUrl != null) {
                lastLoadedUrl = openUrl;
                lastLoadedHtml = null;
                web_view.loadUrl(openUrl);
                openUrl = null;
            } else if (openHtml != null) {
                lastLoadedHtml = openHtml;
                lastLoadedUrl = null;
                // The HTML is percent-encoded before loadData, so characters such as '#' and '%'
                // reach the page intact.
                web_view.loadData(Uri.encode(openHtml), "text/html", "UTF-8");
                openHtml = null;
            } else if (isReshow) {
                Log.d(TAG, "subview " + subviewId + " reshow");
                // When hide loaded about:blank, reload() would only reload the blank page, so the
                // saved URL or HTML is loaded again explicitly.
                if (display_options.subview_stop_media_on_hide && lastLoadedUrl != null) {
                    web_view.loadUrl(lastLoadedUrl);
                } else if (display_options.subview_stop_media_on_hide && lastLoadedHtml != null) {
                    web_view.loadData(Uri.encode(lastLoadedHtml), "text/html", "UTF-8");
                } else {
                    web_view.reload();
                }
            }
            // Adding a view that already has a parent throws, so an already-attached panel is left
            // in place.
            if (view_panel.getParent() == null) {
                root_view.addView(view_panel);
            }
            // Undoes the onPause from hide. Close-button visibility is reset from display_options
            // on each show.
            web_view.onResume();
            close_button.setVisibility(display_options.subview_close_button_enabled ? View.VISIBLE : View.GONE);
            isOpen = true;
        });
    }

    public boolean isVisible() {
        return isOpen;
    }

    public void hide(boolean in_background) {
        parent_activity.runOnUiThread(() -> {
            // A page that is still loading or failed is not kept. The WebView is destroyed, and
            // the last URL or HTML is copied back into the pending fields first, because
            // destroyWebView nulls them.
            if (!pageLoadedSuccessfully && initialized) {
                Log.w(TAG, "subview " + subviewId + " hide: page never loaded, destroying WebView to free memory");
                String url = lastLoadedUrl;
                String html = lastLoadedHtml;
                destroyWebView();
                openUrl = url;
                openHtml = html;
                return;
            }
            if (web_view != null) {
                if (display_options.subview_stop_media_on_hide) {
                    // Loading about:blank stops playing audio and video. The page callbacks ignore
                    // this URL.
                    web_view.loadUrl(BLANK_URL);
                }
                web_view.onPause();
                if (in_background) {
                    // Only when going to the background: clears history, form data and cache.
                    doClearCache();
                }
            }
            root_view.removeView(view_panel);
            isOpen = false;
        });
    }

    /**
     * Removes the panel before destroying the WebView and resets every state flag. Remembered
     * content is cleared, so callers that need it must copy it first.
     */
    private void destroyWebView() {
        if (view_panel != null) {
            root_view.removeView(view_panel);
        }
        if (web_view != null) {
            web_view.stopLoading();
            web_view.destroy();
            web_view = null;
        }
        view_panel = null;
        close_button = null;
        initialized = false;
        pageLoadedSuccessfully = false;
        isOpen = false;
        lastLoadedUrl = null;
        lastLoadedHtml = null;
    }

    /**
     * Does nothing before the layout exists; show applies its own rect through resize anyway.
     */
    public void resizeOnMainThread(final Rect rect) {
        parent_activity.runOnUiThread(() -> {
            if (web_view != null) {
                resize(rect);
            }
        });
    }

    /**
     * Expects web_view to be non-null, which holds when show calls it after initLayout. Rect
     * margins are applied as given, while close-button offsets are scaled by display density.
     */
    private void resize(final Rect rect) {
        RelativeLayout.LayoutParams layout_params = (RelativeLayout.LayoutParams) web_view.getLayoutParams();
        if (layout_params != null) {
            layout_params.leftMargin = rect.marginLeft;
            layout_params.rightMargin = rect.marginRight;
            layout_params.topMargin = rect.marginTop;
            layout_params.bottomMargin = rect.marginBottom;
            web_view.setLayoutParams(layout_params);
        }
        if (close_button != null) {
            updateCloseButton(close_button, display_options);
        }
    }

    /**
     * The anchor is a bit mask: bit 0 snaps to the bottom and bit 1 to the right. For example, 3
     * gives bottom-right and 0 gives top-left.
     */
    private static void updateCloseButton(ImageButton close_button, DisplayOptions options) {
        RelativeLayout.LayoutParams layout_params = (RelativeLayout.LayoutParams) close_button.getLayoutParams();
        options.debugPrint();
        if (layout_params != null) {
            boolean anchor_snap_to_bottom = (options.subview_close_button_anchor & 1) != 0;
            boolean anchor_snap_to_right = (options.subview_close_button_anchor & 2) != 0;

            // Removes every earlier alignment rule so that changing the anchor cannot leave
            // conflicting rules in place.
            layout_params.removeRule(RelativeLayout.ALIGN_TOP);
            layout_params.removeRule(RelativeLayout.ALIGN_BOTTOM);
            layout_params.removeRule(RelativeLayout.ALIGN_LEFT);
            layout_params.removeRule(RelativeLayout.ALIGN_RIGHT);
            layout_params.removeRule(RelativeLayout.ALIGN_START);
            layout_params.removeRule(RelativeLayout.ALIGN_END);

            int anchor_id = R.id.BrowserSubviewWebView;
            DisplayMetrics metrics = close_button.getContext().getResources().getDisplayMetrics();
            // Offsets are in dp scaled by density; for example, 8 at density 2.75 gives 22 px. Any
            // fraction is cut off by the int cast.
            int offset_x_px = (int)(options.subview_close_button_offset_x * metrics.density);
            int offset_y_px = (int)(options.subview_close_button_offset_y * metrics.density);
            // Zeroes the margins so an offset left over from an earlier anchor, such as topMargin,
            // does not remain beside the new one.
            layout_params.setMargins(0, 0, 0, 0);

            if (anchor_snap_to_bottom) {
                layout_params.addRule(RelativeLayout.ALIGN_BOTTOM, anchor_id);
                layout_params.bottomMargin = offset_y_px;
            } else {
                layout_params.addRule(RelativeLayout.ALIGN_TOP, anchor_id);
                layout_params.topMargin = offset_y_px;
            }
            if (anchor_snap_to_right) {
                layout_params.addRule(RelativeLayout.ALIGN_RIGHT, anchor_id);
                layout_params.rightMargin = offset_x_px;
            } else {
                layout_params.addRule(RelativeLayout.ALIGN_LEFT, anchor_id);
                layout_params.leftMargin = offset_x_px;
            }

            // Size is set only when width is positive; height is used as given in that case. For
            // example, 32×32 dp at density 2 gives 64×64 px.
            if (options.subview_close_button_width > 0) {
                layout_params.width = (int)(options.subview_close_button_width * metrics.density);
                layout_params.height = (int)(options.subview_close_button_height * metrics.density);
            }

            close_button.setLayoutParams(layout_params);
        }
    }

    /**
     * Stores the options for later. Only the button size is applied now; position and visibility
     * change on the next resize or show. No size update is posted if the button is not yet built.
     */
    public void setDisplayOptions(DisplayOptions options) {
        this.display_options = options;
        if (close_button != null && options.subview_close_button_width > 0) {
            parent_activity.runOnUiThread(() -> {
                RelativeLayout.LayoutParams layout_params = (RelativeLayout.LayoutParams) close_button.getLayoutParams();
                if (layout_params != null) {
                    DisplayMetrics metrics = close_button.getContext().getResources().getDisplayMetrics();
                    layout_params.width = (int)(options.subview_close_button_width * metrics.density);
                    layout_params.height = (int)(options.subview_close_button_height * metrics.density);
                    close_button.setLayoutParams(layout_params);
                }
            });
        }
    }

    /**
     * Null or empty input is ignored. Without a button the bytes wait for initLayout.
     */
    public void setCloseButtonImage(byte[] imageBytes) {
        if (imageBytes == null || imageBytes.length == 0) {
            return;
        }
        if (close_button != null) {
            parent_activity.runOnUiThread(() -> applyCloseButtonImage(imageBytes));
        } else {
            pending_close_button_image = imageBytes;
        }
    }

    private void applyCloseButtonImage(byte[] imageBytes) {
        // Bytes that do not decode give a null bitmap and leave the current image unchanged.
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        if (bitmap != null) {
            close_button.setImageBitmap(bitmap);
        }
    }

    public void showCloseButton() {
        // Does nothing before the layout exists, and show later resets visibility from
        // display_options.
        if (close_button == null) return;
        parent_activity.runOnUiThread(() -> close_button.setVisibility(View.VISIBLE));
    }

    public void hideCloseButton() {
        if (close_button == null) return;
        parent_activity.runOnUiThread(() -> close_button.setVisibility(View.GONE));
    }

    private void onCloseButtonTapped() {
        dispatchSubviewEvent("OnSubviewCloseButtonTapped", null, null);
    }

    public void loadHtml(final String html) {
        Log.d(TAG, "subview " + subviewId + " loadHtml length=" + (html != null ? html.length() : 0));
        // Checked on the caller's thread and checked again on the UI thread, because a destroy can
        // run in between. In that case the HTML is queued instead. Queued content appears only on
        // the next show.
        if (web_view != null) {
            parent_activity.runOnUiThread(() -> {
                if (web_view == null) {
                    openHtml = html;
                    openUrl = null;
                    return;
                }
                lastLoadedHtml = html;
                lastLoadedUrl = null;
                web_view.loadData(Uri.encode(html), "text/html", "UTF-8");
            });
        } else {
            openHtml = html;
            openUrl = null;
        }
    }

    public void loadUrl(final String url) {
        Log.d(TAG, "subview " + subviewId + " loadUrl: " + url);
        // Same two-step check as loadHtml. A URL that arrives while no WebView exists waits in
        // openUrl for the next show.
        if (web_view != null) {
            parent_activity.runOnUiThread(() -> {
                if (web_view == null) {
                    openUrl = url;
                    openHtml = null;
                    return;
                }
                lastLoadedUrl = url;
                lastLoadedHtml = null;
                web_view.loadUrl(url);
            });
        } else {
            openUrl = url;
            openHtml = null;
        }
    }

    public void executeJs(final String js_code) {
        parent_activity.runOnUiThread(() -> {
            if (web_view == null) {
                return;
            }
            // The callback receives the result as a JSON-encoded string, for example "\"abc\"" or
            // "null", and it goes out in the event's url argument. Calls made while no WebView
            // exists are dropped.
            web_view.evaluateJavascript(js_code, obj -> {
                dispatchSubviewEvent("OnSubviewJSCallback", obj, null);
            });
        });
    }

    /**
     * Returns early when no WebView exists; doClearCache checks again on the UI thread.
     */
    public void clearCache() {
        if (web_view == null) {
            return;
        }
        parent_activity.runOnUiThread(this::doClearCache);
    }

    private void doClearCache() {
        if (web_view == null) return;
        web_view.clearHistory();
        web_view.clearFormData();
        // Passing true also deletes the WebView's cached files on disk.
        web_view.clearCache(true);
    }
}
