/*
 * Sets up a WebView for ad pages with JavaScript, DOM storage, autoplaying media and a transparent
 * background. It forwards visibility changes detected by ViewVisibilityEventListener to an
 * optional listener set later. applyProperties can recolour the view, and stopAndReleaseWebView
 * halts loading and blanks the page.
 */
package com.cymevia.sdk.ads.internal.html_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cymevia.general.ViewVisibilityEventListener;

import org.json.JSONObject;

/** The WebView of an ad page: scripts and storage on, transparent, and telling when it becomes visible or not. */
public class HtmlFiveWebView extends WebView {

    public interface WebViewVisibilityListener {
        void onWebViewBecameVisible(boolean isVisible);
    }

    private WebViewVisibilityListener mVisibilityListener;

    @SuppressLint("SetJavaScriptEnabled")
    public HtmlFiveWebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets ad media start playing without a tap on the page.
        settings.setMediaPlaybackRequiresUserGesture(false);
        setBackgroundColor(Color.TRANSPARENT);
        new ViewVisibilityEventListener(this).setViewVisibilityEventListener(isVisible -> {
            // The listener may be set after construction, so it is read on each event; events
            // before it is set are dropped.
            if (mVisibilityListener != null) {
                mVisibilityListener.onWebViewBecameVisible(isVisible);
            }
        });
    }

    public void setWebViewVisibilityListener(WebViewVisibilityListener listener) {
        mVisibilityListener = listener;
    }

    /** Applies the page's or the ad item's web view properties: "backgroundColor" ("#AARRGGBB"). */
    public void applyProperties(JSONObject properties) {
        String color = properties.optString("backgroundColor", null);
        if (color != null) {
            // Color.parseColor reads #RRGGBB or #AARRGGBB, so #80000000 gives black at about half
            // opacity.
            setBackgroundColor(Color.parseColor(color));
        }
    }

    public void stopAndReleaseWebView() {
        stopLoading();
        loadUrl("about:blank");
    }
}
