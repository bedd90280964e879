/*
 * Exposes ad state to page JavaScript through @JavascriptInterface getters and forwards store-link
 * and ad-ready calls to the Playable. Native setters update readiness, viewability, size or
 * volume, then broadcast a matching event to the page's dapi object when one exists. Once destroy
 * clears the Playable, setters still update state but send no events.
 */
package com.seltevel.ads.models;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.seltevel.ads.activity.playable.Playable;

public class DapiBridge {
    private Playable playable;
    private WebView web_view;
    private boolean is_ready = false;
    private boolean is_viewable = true;
    /**
     * Defaults reported until resize is called.
     */
    private int width = 1280;
    private int height = 720;
    private int volume = 100;

    public DapiBridge(Playable playable) {
        this.playable = playable;
    }

    public void setVolume(int volume) {
        this.volume = volume;
        sendEvent("audioVolumeChange");
    }

    public void setReady(boolean is_ready) {
        this.is_ready = is_ready;
        sendEvent("ready");
    }

    public void setViewable(boolean is_viewable) {
        this.is_viewable = is_viewable;
        sendEvent("viewableChange");
    }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
        sendEvent("adResized");
    }

    @JavascriptInterface
    public boolean isReady() {
        return is_ready;
    }

    @JavascriptInterface
    public boolean isViewable() {
        return is_viewable;
    }

    @JavascriptInterface
    public String getScreenSize(){
        // Hand-built JSON; with the defaults it yields { "width": 1280, "height": 720 }.
        return "{ \"width\": " + width + ", \"height\": " + height + " }";
    }

    @JavascriptInterface
    public int getAudioVolume() {
        return volume;
    }

    @JavascriptInterface
    public void openStoreUrl() {
        playable.openStoreLinkFromJavascript();
    }

    @JavascriptInterface
    public void adIsReady() {
        playable.startTimer();
    }

    private void sendEvent(String eventname) {
        // The typeof guard keeps the script from throwing before the page defines dapi.
        String command = "if(typeof dapi !== \"undefined\") { dapi.broadcastEvent(\"" + eventname + "\"); }";
        if (playable != null) {
            // Re-reads the WebView from the Playable on each send.
            web_view = playable.getWebView();
            web_view.evaluateJavascript(command, null);
        }
    }

    public void destroy() {
        playable = null;
        web_view = null;
    }
}
