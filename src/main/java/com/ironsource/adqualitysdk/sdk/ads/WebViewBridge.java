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
        AdEventManager.handleAdReady(this.adEventManager, DecryptJoiner.join("", "", new StringBuilder(), str), this.enabled, false, Arrays.asList(jSONObject, webView, obj, view));
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeBase
    public final void onHide(JSONObject jSONObject, View view, EventListener2 eventListener2, Object obj) {
        forwardEvent(StringFog.decrypt("", ""), jSONObject, (WebView) view, eventListener2, (View) obj);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeBase
    public final void onShow(JSONObject jSONObject, View view, EventListener2 eventListener2, Object obj) {
        forwardEvent(StringFog.decrypt("", ""), jSONObject, (WebView) view, eventListener2, (View) obj);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeBase
    public final void onTap(JSONObject jSONObject, View view, Listener listener, Object obj) {
        forwardEvent(StringFog.decrypt("", ""), jSONObject, (WebView) view, listener, (View) obj);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeBase
    public final void onImpression(JSONObject jSONObject, WebView webView, View view) {
        forwardEvent(StringFog.decrypt("", ""), jSONObject, webView, null, view);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeBase
    public final void onPress(JSONObject jSONObject, WebView webView, View view) {
        forwardEvent(StringFog.decrypt("", ""), jSONObject, webView, null, view);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeBase
    public final void onError(JSONObject jSONObject, WebView webView, View view) {
        forwardEvent(StringFog.decrypt("", ""), jSONObject, webView, null, view);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeBase
    public final void onLoad(JSONObject jSONObject, WebView webView, View view) {
        forwardEvent(StringFog.decrypt("", ""), jSONObject, webView, null, view);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeBase
    public final void onWebViewEvent(JSONObject jSONObject, WebView webView, View view) {
        forwardEvent(StringFog.decrypt("", ""), jSONObject, webView, null, view);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeBase
    public final void onShow(JSONObject jSONObject, WebView webView, EventListener2 eventListener2, View view) {
        forwardEvent(StringFog.decrypt("", ""), jSONObject, webView, eventListener2, view);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeBase
    public final void onHide(JSONObject jSONObject, WebView webView, EventListener2 eventListener2, View view) {
        forwardEvent(StringFog.decrypt("", ""), jSONObject, webView, eventListener2, view);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeBase
    public final void onTap(JSONObject jSONObject, WebView webView, Listener listener, View view) {
        forwardEvent(StringFog.decrypt("", ""), jSONObject, webView, listener, view);
    }
}
