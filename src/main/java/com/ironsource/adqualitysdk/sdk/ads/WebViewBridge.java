package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;

import org.json.JSONObject;

public final class WebViewBridge extends BridgeBase {
    public final AdEventManager adEventManager;
    public final boolean enabled;

    public WebViewBridge(AdEventManager adEventManager, boolean enabled) {
        this.adEventManager = adEventManager;
        this.enabled = enabled;
    }

    public final void forwardEvent(String str, JSONObject jSONObject, WebView webView, Object obj, View view) {
        AdEventManager.handleAdReady(this.adEventManager, StringFormatter.format("", "", new StringBuilder(), str), this.enabled, false, Arrays.asList(jSONObject, webView, obj, view));
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeBase
    public final void handleHover(JSONObject jSONObject, View view, EventListener2 eventListener2, Object obj) {
        forwardEvent(StringFog.decrypt("", ""), jSONObject, (WebView) view, eventListener2, (View) obj);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeBase
    public final void handleDrag(JSONObject jSONObject, View view, EventListener2 eventListener2, Object obj) {
        forwardEvent(StringFog.decrypt("", ""), jSONObject, (WebView) view, eventListener2, (View) obj);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeBase
    public final void handleHover(JSONObject jSONObject, View view, Listener listener, Object obj) {
        forwardEvent(StringFog.decrypt("", ""), jSONObject, (WebView) view, listener, (View) obj);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeBase
    public final void onShown(JSONObject jSONObject, WebView webView, View view) {
        forwardEvent(StringFog.decrypt("", ""), jSONObject, webView, null, view);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeBase
    public final void onClicked(JSONObject jSONObject, WebView webView, View view) {
        forwardEvent(StringFog.decrypt("", ""), jSONObject, webView, null, view);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeBase
    public final void onHidden(JSONObject jSONObject, WebView webView, View view) {
        forwardEvent(StringFog.decrypt("", ""), jSONObject, webView, null, view);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeBase
    public final void onTouched(JSONObject jSONObject, WebView webView, View view) {
        forwardEvent(StringFog.decrypt("", ""), jSONObject, webView, null, view);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeBase
    public final void onRendered(JSONObject jSONObject, WebView webView, View view) {
        forwardEvent(StringFog.decrypt("", ""), jSONObject, webView, null, view);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeBase
    public final void onTouchedDetailed(JSONObject jSONObject, WebView webView, EventListener2 eventListener2, View view) {
        forwardEvent(StringFog.decrypt("", ""), jSONObject, webView, eventListener2, view);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeBase
    public final void onRenderedDetailed(JSONObject jSONObject, WebView webView, EventListener2 eventListener2, View view) {
        forwardEvent(StringFog.decrypt("", ""), jSONObject, webView, eventListener2, view);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeBase
    public final void onRenderedWithLayout(JSONObject jSONObject, WebView webView, Listener listener, View view) {
        forwardEvent(StringFog.decrypt("", ""), jSONObject, webView, listener, view);
    }
}
