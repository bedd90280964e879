/*
 * Runs a full-screen in-app browser as an Activity driven by intents, where handleRequest reads
 * each intent's "request" extra and then opens a URL, loads HTML, runs JavaScript, clears the
 * cache or closes. onCreate inflates a phone or tablet layout chosen by screen diagonal, wires the
 * click handlers, WebView client and slide animations, then handles the launching intent, and
 * later intents arrive through onNewIntent. Static fields hold the display options, the custom
 * close button image and the live instance, so the static setters can change the next launch or
 * the browser already open. Page-load, error, HTTP, JS-result and close events go to
 * EventDispatcher.event_listener when one is set. A window-inset listener computes extra margins
 * that the close-button placement adds to its offsets.
 */
package com.seltevel.inappbrowser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.seltevel.inappbrowser.data.DisplayOptions;
import com.seltevel.inappbrowser.data.JavascriptBridge;
import com.seltevel.inappbrowser.unity.EventDispatcher;

import java.net.URISyntaxException;

/**
 * Static fields are shared by every instance, and the instance fields are usable only after
 * setLayout has succeeded in onCreate.
 */
public class TutoWebViewActivity extends Activity {
    private static final String TAG = "TutoInAppBrowser";
    /**
     * Each option is read when it is used, so a value replaced through setDisplayOptions changes
     * navigation and input rules for the open page at once. Header, close button and safe area
     * change only when applyDisplayOptions runs again on the next openURL or loadHTML.
     */
    static private DisplayOptions display_options = DisplayOptions.getDefault();

    // Custom close button image set at runtime (raw bytes: png, jpg, etc.)
    static private byte[] close_button_image_data = null;

    // Keep a reference to the currently-active Activity so a new close button
    // image can be applied right away.
    static private TutoWebViewActivity current_instance = null;

    // Layout
    private RelativeLayout root_layout;
    private FrameLayout header;
    private ImageButton close_button;
    private LinearLayout click_block_overlay;

    // Views
    private TextView back_text_button;
    private WebView web_view;
    /**
     * Set true by openURL and loadHTML, and reset to false when an instance is created or
     * destroyed. closeBrowser does not reset it itself, so it stays true until onDestroy runs.
     */
    public static boolean is_browser_displayed = false;
    private Animation open_browser_anim, close_browser_anim;
    /**
     * Set by onReceivedError and cleared at the end of every onPageFinished, so it suppresses
     * exactly one finished-loading event after a failed load.
     */
    private boolean received_error;
    private String current_url;

    // Extra insets the close button is offset by, beyond the padding already
    // applied to the root layout.
    private int close_button_safe_extra_left = 0;
    private int close_button_safe_extra_top = 0;
    private int close_button_safe_extra_right = 0;
    private int close_button_safe_extra_bottom = 0;

    /******************************
     * Overridden Android Methods *
     ******************************/

    @Override
    protected void onCreate(Bundle save_inst) {
        super.onCreate(save_inst);

        // Reset before the layout is built so a failed setup never reports a displayed browser,
        // while current_instance lets setCloseButtonImage refresh this activity.
        is_browser_displayed = false;
        current_instance = this;

        try {
            this.setLayout();
        } catch (Exception e) {
            Log.e(TAG, "setLayout failed: " + e.getMessage(), e);
            // On a layout failure the rest of setup is skipped, because it depends on the views
            // that setLayout looks up.
            this.closeBrowser();
            return;
        }
        // The order matters: the animations must exist before handleRequest, because openURL
        // starts open_browser_anim the first time the browser is shown.
        this.setClickListener();
        this.setWebClient();
        this.setAnimations();
        this.handleRequest(this.getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Intents delivered to the running activity go through the same dispatcher, so they reuse
        // this activity's WebView and layout.
        this.handleRequest(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // current_instance is cleared only if it still points here, so a newer instance registered
        // before this one is destroyed keeps its registration.
        is_browser_displayed = false;
        if (current_instance == this) {
            current_instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly; the end callback of the slide-out animation calls
        // closeBrowser.
        this.root_layout.startAnimation(close_browser_anim);
        return;
    }

    /***********************************
     * TutoWebViewActivity Methods *
     ***********************************/

    private void setLayout() throws Exception {
        LayoutInflater inflate = this.getLayoutInflater();
        // isTablet picks the layout by physical diagonal, so both layouts must contain every ID
        // looked up below.
        if (this.isTablet()) {
            this.root_layout = (RelativeLayout) inflate.inflate(R.layout.browser_layout_tablet, null, true);
        } else {
            this.root_layout = (RelativeLayout) inflate.inflate(R.layout.browser_layout_phone, null, true);
        }

        this.web_view = (WebView) this.root_layout.findViewById(R.id.BrowserWebView);

        this.click_block_overlay = (LinearLayout) this.root_layout.findViewById(R.id.ClickBlockOverlay);
        this.header = (FrameLayout) this.root_layout.findViewById(R.id.BrowserHeader);
        this.back_text_button = (TextView) this.root_layout.findViewById(R.id.BrowserHeaderBack);
        this.close_button = (ImageButton) this.root_layout.findViewById(R.id.BrowserCloseButton);

        // The root stays hidden until openURL or loadHTML makes it visible, and -1 for both
        // dimensions means MATCH_PARENT.
        this.root_layout.setVisibility(View.GONE);
        this.addContentView(this.root_layout, new RelativeLayout.LayoutParams(-1, -1));

        // This must run after the lookups above because it dereferences header and close_button.
        this.applyDisplayOptions();
    }

    /**
     * Applies the current display_options to the inflated views (header visibility,
     * close button visibility, safe-area toggle).
     */
    private void applyDisplayOptions() {
        this.header.setVisibility(display_options.fullscreen_header_enabled ? View.VISIBLE : View.GONE);
        this.applyCloseButton();
        this.applySafeArea();
    }

    /**
     * Refreshes the close button: custom image (if set), position/margin from
     * the anchor+offset (dp converted to px) and the enabled/disabled state.
     */
    private void applyCloseButton() {
        // A null result, from no image set or from bytes BitmapFactory cannot decode, leaves the
        // button's current image, whether that is an earlier custom image or the layout default.
        Bitmap custom = this.decodeCloseButtonImage();
        if (custom != null) {
            this.close_button.setImageBitmap(custom);
        }

        this.updateCloseButtonPosition();

        this.close_button.setVisibility(display_options.fullscreen_close_button_enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Repositions the close button inside the WebView content area based on the
     * anchor bitmask (BOTTOM = 1, RIGHT = 2) and the X/Y offsets in dp. The
     * button's dp layout size is converted to pixels.
     */
    private void updateCloseButtonPosition() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.close_button.getLayoutParams();
        // The method returns quietly when the button has no layout params yet.
        if (params == null) return;

        // Examples of the anchor value: 0 is top-left, 1 is bottom-left, 2 is top-right and 3 is
        // bottom-right.
        boolean anchor_bottom = (display_options.subview_close_button_anchor & 1) != 0;
        boolean anchor_right = (display_options.subview_close_button_anchor & 2) != 0;

        // Clear previous anchor rules before applying the new ones.
        params.removeRule(RelativeLayout.ALIGN_TOP);
        params.removeRule(RelativeLayout.ALIGN_BOTTOM);
        params.removeRule(RelativeLayout.ALIGN_LEFT);
        params.removeRule(RelativeLayout.ALIGN_RIGHT);

        int web_view_id = R.id.BrowserWebView;
        float dp_density = getResources().getDisplayMetrics().density;
        // Offsets are dp multiplied by density and truncated, so 16 dp at density 2.5 gives 40 px.
        int offset_x_px = (int) (display_options.subview_close_button_offset_x * dp_density);
        int offset_y_px = (int) (display_options.subview_close_button_offset_y * dp_density);

        // Zeroing every margin first leaves a margin only on the two edges chosen below.
        params.setMargins(0, 0, 0, 0);

        if (anchor_bottom) {
            params.addRule(RelativeLayout.ALIGN_BOTTOM, web_view_id);
            // Example: anchor 3, offset_y 16 dp at density 2.5 and a 48 px extra bottom inset give
            // bottomMargin 40 + 48 = 88 px.
            params.bottomMargin = offset_y_px + this.close_button_safe_extra_bottom;
        } else {
            params.addRule(RelativeLayout.ALIGN_TOP, web_view_id);
            // The top safe-area extra is only added when the header is hidden.
            int top_safe = display_options.fullscreen_header_enabled ? 0 : this.close_button_safe_extra_top;
            params.topMargin = offset_y_px + top_safe;
        }

        if (anchor_right) {
            params.addRule(RelativeLayout.ALIGN_RIGHT, web_view_id);
            params.rightMargin = offset_x_px + this.close_button_safe_extra_right;
        } else {
            params.addRule(RelativeLayout.ALIGN_LEFT, web_view_id);
            params.leftMargin = offset_x_px + this.close_button_safe_extra_left;
        }

        // Width/height keep their layout defaults when the options are <= 0.
        if (display_options.subview_close_button_width > 0) {
            // Only the width option gates this block, and when it is positive the height option is
            // scaled too, whatever its value.
            params.width = (int) (display_options.subview_close_button_width * dp_density);
            params.height = (int) (display_options.subview_close_button_height * dp_density);
        }

        // Assigning the params again makes the button lay out with the new rules and margins.
        this.close_button.setLayoutParams(params);
    }

    /** Decodes the custom close button image (PNG, JPG, etc.). */
    private Bitmap decodeCloseButtonImage() {
        byte[] data = close_button_image_data;
        // Null or empty data means no custom image, and applyCloseButton then keeps the current
        // drawable.
        if (data == null || data.length == 0) return null;

        // decodeByteArray handles PNG (with alpha), JPG, etc. automatically.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * Applies SafeArea to the root layout:
     * - enabled: adds system bar and cutout insets as padding so content stays within the safe area;
     * - disabled: uses immersive mode (hides status + navigation bars, full screen).
     */
    private void applySafeArea() {
        Window window = this.getWindow();

        // The window draws edge to edge behind transparent bars, so all spacing comes from the
        // inset listener below rather than from the system.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, this.root_layout);
        // When no controller is returned, the bars keep whatever state they already had.
        if (controller != null) {
            if (display_options.fullscreen_safe_area_enabled) {
                controller.show(WindowInsetsCompat.Type.systemBars());
            } else {
                // Immersive: hides status + navigation bars, they reappear on swipe from edge.
                controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                controller.hide(WindowInsetsCompat.Type.systemBars());
            }
        }

        // Lets content render behind the cutout/notch when safe area is disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Before Android 11 short-edges mode is used even with the safe area off, so always
            // mode is chosen only on R and later.
            if (display_options.fullscreen_safe_area_enabled || Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            } else {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
            }
            window.setAttributes(lp);
        }

        // The listener runs on every inset change and after each requestApplyInsets. It recomputes
        // the root padding and the close-button extras, then repositions the button.
        ViewCompat.setOnApplyWindowInsetsListener(this.root_layout, (v, insets) -> {
            // App content: respects the safe area only when enabled; otherwise no padding.
            int safe_left = 0, safe_top = 0, safe_right = 0, safe_bottom = 0;
            if (display_options.fullscreen_safe_area_enabled) {
                Insets bars_and_cutout = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                        | WindowInsetsCompat.Type.displayCutout());
                safe_left = bars_and_cutout.left;
                safe_top = bars_and_cutout.top;
                safe_right = bars_and_cutout.right;
                safe_bottom = bars_and_cutout.bottom;
            }
            // Example: with the safe area on and a 63 px status bar, the top padding is 63; with
            // it off there is no padding and the window is immersive.
            v.setPadding(safe_left, safe_top, safe_right, safe_bottom);

            // Insets the close button has to keep clear of: cutout, status bar
            // and the tappable part of the navigation bar.
            Insets cutout_raw = insets.getInsetsIgnoringVisibility(
                    WindowInsetsCompat.Type.displayCutout());
            Insets status_bar_raw = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            Insets nav_bar_raw = insets.getInsetsIgnoringVisibility(
                    WindowInsetsCompat.Type.navigationBars());
            Insets tappable_nav = insets.getInsetsIgnoringVisibility(
                    WindowInsetsCompat.Type.tappableElement());
            // Each edge takes the largest of the cutout, the status bar and the navigation bar as
            // counted by getRealNavigationBarInset.
            int cb_left = Math.max(
                    Math.max(cutout_raw.left, status_bar_raw.left),
                    getRealNavigationBarInset(nav_bar_raw.left, tappable_nav.left));
            int cb_top = Math.max(
                    Math.max(cutout_raw.top, status_bar_raw.top),
                    getRealNavigationBarInset(nav_bar_raw.top, tappable_nav.top));
            int cb_right = Math.max(
                    Math.max(cutout_raw.right, status_bar_raw.right),
                    getRealNavigationBarInset(nav_bar_raw.right, tappable_nav.right));
            int cb_bottom = Math.max(
                    Math.max(cutout_raw.bottom, status_bar_raw.bottom),
                    getRealNavigationBarInset(nav_bar_raw.bottom, tappable_nav.bottom));
            // Subtract what is already applied as padding to avoid double-counting.
            // With safe area disabled safe_top = 0, so the margin equals the full cb_top.
            this.close_button_safe_extra_left   = Math.max(0, cb_left   - safe_left);
            // Example: with the safe area on, cb_top 63 and safe_top 63 give an extra of 0,
            // because the padding already clears the bar.
            this.close_button_safe_extra_top    = Math.max(0, cb_top    - safe_top);
            this.close_button_safe_extra_right  = Math.max(0, cb_right  - safe_right);
            this.close_button_safe_extra_bottom = Math.max(0, cb_bottom - safe_bottom);
            this.updateCloseButtonPosition();

            // Consuming the insets keeps them from reaching child views such as the WebView, which
            // already sit inside the padded root.
            return WindowInsetsCompat.CONSUMED;
        });

        // This forces an initial dispatch so the listener runs even when the insets have not
        // changed.
        ViewCompat.requestApplyInsets(this.root_layout);
    }

    /**
     * Returns the navigation bar inset, or 0 on Android 10+ when the bar has
     * no tappable extent.
     */
    private static int getRealNavigationBarInset(int nav_bar_inset, int tappable_inset) {
        // Before Android 10 the raw navigation-bar inset is used as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return nav_bar_inset;
        }
        // Example on Android 10 and later: a 48 px gesture bar with a tappable inset of 0 yields
        // 0, while a button bar with a tappable inset of 48 yields 48.
        return tappable_inset > 0 ? nav_bar_inset : 0;
    }

    private void setAnimations() {
        this.open_browser_anim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.slide_in_anim);
        this.open_browser_anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation anim) {
                // The overlay covers the browser while the slide plays, so taps during the
                // animation do not reach the page or the buttons.
                click_block_overlay.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation anim) {
                click_block_overlay.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation anim) {
            }
        });

        this.close_browser_anim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.slide_out_anim);
        this.close_browser_anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation anim) {
                click_block_overlay.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation anim) {
                // Closing only after the slide-out has ended lets the animation finish before the
                // views are hidden and the activity ends.
                closeBrowser();
            }

            @Override
            public void onAnimationRepeat(Animation anim) {
            }
        });
    }

    private void setClickListener() {
        // The back text and the close button share this one listener, which starts the slide-out,
        // and the animation's end then closes the browser.
        View.OnClickListener closeListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                root_layout.startAnimation(close_browser_anim);
            }
        };
        this.back_text_button.setOnClickListener(closeListener);
        this.close_button.setOnClickListener(closeListener);
    }

    private void setWebClient() {

        // When the layout has no WebView, no settings or clients are installed.
        if (this.web_view == null) {
            return;
        }

        WebView.setWebContentsDebuggingEnabled(true);

        WebSettings ws = this.web_view.getSettings();
        ws.setAllowUniversalAccessFromFileURLs(false);

        // Enables automatic playback (muted videos, WebAudio) without user interaction.
        ws.setMediaPlaybackRequiresUserGesture(false);

        ws.setAllowFileAccessFromFileURLs(false);
        ws.setDefaultTextEncodingName("utf-8");
        ws.setDisplayZoomControls(false);
        ws.setLoadWithOverviewMode(true);
        ws.setBuiltInZoomControls(true);
        ws.setAllowContentAccess(true);
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setAllowFileAccess(true);
        ws.setUseWideViewPort(true);
        ws.setSupportZoom(true);

        this.web_view.setWebChromeClient(new WebChromeClient());
        this.web_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d(TAG, "onPageFinished: " + url);

                // This runs after every page finishes, so the inputs on each new page are disabled
                // while the option is off.
                if (!display_options.input_html_tags_enabled) {
                    web_view.evaluateJavascript("document.querySelectorAll(\"input\").forEach(x => x.disabled = true)", null);
                }

                // Do not notify listeners when an error page was loaded.
                if (EventDispatcher.event_listener != null && !received_error) {
                    EventDispatcher.event_listener.onBrowserFinishedLoading(url);
                }

                // The flag is cleared after each finish so an error affects only the load on which
                // it happened.
                received_error = false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.d(TAG, "onPageStarted: " + url);

                if (EventDispatcher.event_listener != null) {
                    EventDispatcher.event_listener.onBrowserStartedLoading(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.e(TAG, "onReceivedError [" + errorCode + "]: " + description + " — url: " + failingUrl);

                // The error is reported as its own event, and received_error then suppresses the
                // finished event for this load.
                if (EventDispatcher.event_listener != null) {
                    EventDispatcher.event_listener.onBrowserFinishedLoadingWithError(failingUrl, description);
                }

                received_error = true;
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // HTTP errors do not set received_error, so such a page also reports that it
                // finished loading.
                Log.e(TAG, "onReceivedHttpError [" + errorResponse.getStatusCode() + "]: " + request.getUrl());

                if (EventDispatcher.event_listener != null) {
                    EventDispatcher.event_listener.onBrowserHttpResponse(request.getUrl().toString(), String.valueOf(errorResponse.getStatusCode()));
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels the navigation, so with navigation off the WebView stays
                // on the current page.
                if (!TutoWebViewActivity.display_options.navigation_enabled) {
                    return true;
                }
                // True means another app took the URL, and false lets the WebView load it itself.
                return tryHandleUrlLoad(url);
            }
        });
        // A JavascriptBridge object is exposed to page scripts under the name jsinterface.
        this.web_view.addJavascriptInterface(new JavascriptBridge(), "jsinterface");
    }

    private boolean tryHandleUrlLoad(String url) {
        Context ctx = this.web_view.getContext();
        PackageManager pm = ctx.getPackageManager();

        if (url.startsWith("intent://")) {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                if (intent != null) {
                    // With the browsable category added and the component and selector cleared,
                    // the intent resolves only to activities that accept browsable links matching
                    // its data.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    ctx.startActivity(intent);
                    return true;
                }
            } catch (URISyntaxException | ActivityNotFoundException ex) {
            }
        } else {

            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // For other URLs the resolved activity decides: a known browser package gives
                // false so the page stays in this WebView, and any other app receives the intent.
                ActivityInfo activityInfo = intent.resolveActivityInfo(pm, 0);
                // When no activity resolves, the intent is still started; if that throws, the
                // catch below leads to false.
                if (activityInfo == null) {
                    ctx.startActivity(intent);
                    return true;
                }
                if (!isPackageWebBrowser(activityInfo.packageName)) {
                    // The URL is handled by an installed app that is not a browser.

                    ctx.startActivity(intent);
                    return true;
                }
            } catch (Exception ex) {
            }
        }

        // Reached whenever nothing was launched, including after every caught exception.
        return false;
    }

    private boolean isTablet() {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Physical size is pixels divided by dpi. For example, 1200x1920 at 240 dpi is 5 x 8
        // inches, a 9.4-inch diagonal that selects the tablet layout, while 1080x1920 at 480 dpi
        // is about 4.6 inches and selects the phone layout.
        float height_inches = dm.heightPixels / dm.ydpi;
        float width_inches = dm.widthPixels / dm.xdpi;
        double diagonal_inches = Math.sqrt(width_inches * width_inches + height_inches * height_inches);

        if (diagonal_inches >= 6.5) {
            // Screen diagonal of at least 6.5 inches
            return true;
        }

        return false;
    }

    // Attempts to identify browsers based on common package names. Not foolproof.
    private boolean isPackageWebBrowser(String packageName) {

        // Only exact package names match, so an unlisted browser counts as a non-browser and
        // tryHandleUrlLoad sends links to it instead of the WebView.
        switch (packageName) {
            case "com.cloudmosa.puffinTV":
            case "com.cliqz.browser":
            case "privacy.explorer.fast.safe.browser":
            case "com.brave.browser":
            case "com.opera.mini.native": // Opera Mini
            case "com.seraphic.openinet.pre":
            case "com.microsoft.emmx":
            case "org.torproject.android":
            case "cm.browser.privatewindow.download":
            case "org.mozilla.focus":
            case "com.mx.browser":
            case "com.opera.browser":
            case "com.android.chrome":
            case "org.torproject.torbrowser":
            case "com.UCMobile.intl":
            case "com.sec.android.app.sbrowser":
            case "com.ucturbo":
            case "org.mozilla.firefox":
            case "com.vivaldi.browser":
            case "jp.co.fenrir.android.sleipnir":
            case "com.duckduckgo.mobile.android":
            case "com.naver.whale":
            case "com.tvwebbrowser.v22":
            case "com.hisense.odinbrowser":
            case "com.amazon.cloud9":
            case "jp.co.lunascape.android.ilunascape":
                return true;
            default:
                return false;
        }
    }

    /************************************
     * TutoWebViewActivity Public Methods *
     ************************************/

    public void closeBrowser() {
        this.current_url = null;

        // Replaces the page content with an empty document before the view is hidden and the
        // activity finishes.
        this.web_view.loadUrl("javascript:document.open();document.close();");
        this.root_layout.setVisibility(View.GONE);

        // Notify the listener before finishing the activity.
        if (EventDispatcher.event_listener != null) {
            EventDispatcher.event_listener.onBrowserClosed();
        }

        this.finish();
    }

    public void openURL(String url) {
        Log.d(TAG, "openURL: " + url);
        // When another app handled the URL, this activity finishes without showing anything and
        // without the onBrowserClosed event that closeBrowser sends.
        if (!tryHandleUrlLoad(url)) {

            // Reapply display options on each launch so changes made between
            // openURL() calls (header, close button, safe area, ...) take effect.
            this.applyDisplayOptions();

            // The slide-in plays only when the root is not yet visible, so a URL opened into a
            // browser already shown just replaces the page.
            if (this.root_layout.getVisibility() != View.VISIBLE) {
                this.root_layout.setVisibility(View.VISIBLE);
                this.root_layout.startAnimation(this.open_browser_anim);
                // Insets are requested again so the listener computes padding and margins for the
                // layout that is now visible.
                ViewCompat.requestApplyInsets(this.root_layout);
            }
            this.web_view.loadUrl(url);
            is_browser_displayed = true;

        } else {
            this.finish();
        }
    }

    public void clearCache() {
        // Passing true also removes the disk cache, not only the in-memory cache.
        this.web_view.clearCache(true);
    }

    public void loadHTML(String html) {
        this.applyDisplayOptions();

        // Unlike openURL, the content is shown at once, with no slide-in animation and no check
        // for another app.
        this.root_layout.setVisibility(View.VISIBLE);
        ViewCompat.requestApplyInsets(this.root_layout);
        // Uri.encode percent-encodes the markup so characters such as # and % are not misread by
        // loadData.
        this.web_view.loadData(Uri.encode(html), "text/html; charset=utf-8", "UTF-8");
        is_browser_displayed = true;
    }

    public void executeJS(String js) {
        // The callback receives the script's result as a JSON-encoded string, for example "null"
        // when the script returns nothing.
        this.web_view.evaluateJavascript(js, new ValueCallback<String>() {

            @Override
            public void onReceiveValue(String result) {
                // Forward the JS-eval result back to Unity via the unified listener.
                if (EventDispatcher.event_listener != null) {
                    EventDispatcher.event_listener.onBrowserJSCallback(result);
                }
            }
        });
    }

    public static void setDisplayOptions(DisplayOptions new_options) {
        // Null is ignored and the previous options stay in place. The stored value is what clone
        // returns, and it takes effect as described at the display_options field.
        if (new_options == null) return;
        display_options = new_options.clone();
    }

    /**
     * Sets a custom close button image (PNG, JPG, etc. as raw bytes).
     * Null or empty data is ignored. If the browser is already open, the
     * close button is refreshed in place.
     */
    public static void setCloseButtonImage(byte[] png_image_data) {
        if (png_image_data == null || png_image_data.length == 0) return;
        close_button_image_data = png_image_data;

        // If a browser is currently shown, refresh its close button right away.
        TutoWebViewActivity act = current_instance;
        if (act != null) {
            // This runs the whole close-button refresh, so position and visibility also follow the
            // current options, not only the image.
            act.applyCloseButton();
        }
    }

    private void handleRequest(Intent intent) {
        // The "request" extra selects the action, and a missing or unrecognized value does
        // nothing.
        String request = intent.getStringExtra("request");
        if (request != null) {
            switch (request) {
                case "openURL":
                    this.openURL(intent.getStringExtra("url"));
                    break;
                case "closeBrowser":
                    this.closeBrowser();
                    break;
                case "clearCache":
                    this.clearCache();
                    break;
                case "executeJS":
                    this.executeJS(intent.getStringExtra("js_command"));
                    break;
                case "loadHTML":
                    this.loadHTML(intent.getStringExtra("html"));
                    break;
            }
        }
    }
}
