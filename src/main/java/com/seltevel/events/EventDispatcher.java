/*
 * Holds static, process-wide lists of listeners, one list for each ad kind: static, video, video
 * interstitial, panel and playable. It also holds a single conversion-model listener. Ad code
 * calls the fan-out methods, which notify each registered listener of that kind in the order it
 * was added. The send*Event methods map AdLoader type constants onto the matching per-kind method.
 * Lists are plain ArrayLists iterated with for-each, so a listener must not add or remove
 * listeners from inside a callback, or the iteration may throw ConcurrentModificationException.
 */
package com.seltevel.events;

import com.seltevel.ads.adloader.AdLoader;

import java.util.ArrayList;

public class EventDispatcher {

    /**
     * Each list allows duplicates, so a listener added twice is called twice per event and needs
     * two removeListener calls to drop out.
     */
    private static final ArrayList<IStaticAdEventListener> static_ad_listeners = new ArrayList<>();
    private static final ArrayList<IPanelAdEventListener> panel_ad_listeners = new ArrayList<>();
    private static final ArrayList<IPlayableAdEventListener> playable_ad_listeners = new ArrayList<>();
    private static final ArrayList<IVideoAdEventListener> video_ad_listeners = new ArrayList<>();
    /**
     * Video interstitial listeners are kept apart from video listeners, so an event sent to one
     * kind never reaches the other.
     */
    private static final ArrayList<IVideoInterstitialAdEventListener> video_interstitial_ad_listeners = new ArrayList<>();
    /**
     * Only one conversion listener is held at a time; setting a new one replaces the old, and
     * setting null clears it.
     */
    private static IOnConversionModelUpdate conversion_model_update;

    /**
     * Each fan-out method calls the listeners in order with no catch, so an exception thrown by
     * one listener stops the rest from being called.
     */
    public static void staticLoaded() {
        for (IStaticAdEventListener listener : static_ad_listeners) {
            listener.staticLoaded();
        }
    }

    public static void staticOpened() {
        for (IStaticAdEventListener listener : static_ad_listeners) {
            listener.staticOpened();
        }
    }

    public static void staticClicked() {
        for (IStaticAdEventListener listener : static_ad_listeners) {
            listener.staticClicked();
        }
    }

    public static void staticClosed() {
        for (IStaticAdEventListener listener : static_ad_listeners) {
            listener.staticClosed();
        }
    }

    public static void staticNoFill() {
        for (IStaticAdEventListener listener : static_ad_listeners) {
            listener.staticNoFill();
        }
    }

    /**
     * The error text is passed unchanged to every static listener, including when it is null.
     */
    public static void staticError(String error) {
        for (IStaticAdEventListener listener : static_ad_listeners) {
            listener.staticError(error);
        }
    }

    public static void staticCached() {
        for (IStaticAdEventListener listener : static_ad_listeners) {
            listener.staticCached();
        }
    }

    /**
     * Video interstitial events mirror the video events one for one, but they go only to the
     * listeners registered through the interstitial overload.
     */
    public static void videoInterstitialLoaded() {
        for (IVideoInterstitialAdEventListener listener : video_interstitial_ad_listeners) {
            listener.videoInterstitialLoaded();
        }
    }

    public static void videoInterstitialOpened() {
        for (IVideoInterstitialAdEventListener listener : video_interstitial_ad_listeners) {
            listener.videoInterstitialOpened();
        }
    }

    public static void videoInterstitialClosed() {
        for (IVideoInterstitialAdEventListener listener : video_interstitial_ad_listeners) {
            listener.videoInterstitialClosed();
        }
    }

    public static void videoInterstitialCompleted() {
        for (IVideoInterstitialAdEventListener listener : video_interstitial_ad_listeners) {
            listener.videoInterstitialCompleted();
        }
    }

    public static void videoInterstitialClicked() {
        for (IVideoInterstitialAdEventListener listener : video_interstitial_ad_listeners) {
            listener.videoInterstitialClicked();
        }
    }

    public static void videoInterstitialNoFill() {
        for (IVideoInterstitialAdEventListener listener : video_interstitial_ad_listeners) {
            listener.videoInterstitialNoFill();
        }
    }

    public static void videoInterstitialError(String error) {
        for (IVideoInterstitialAdEventListener listener : video_interstitial_ad_listeners) {
            listener.videoInterstitialError(error);
        }
    }

    public static void videoInterstitialCached() {
        for (IVideoInterstitialAdEventListener listener : video_interstitial_ad_listeners) {
            listener.videoInterstitialCached();
        }
    }

    public static void videoLoaded() {
        for (IVideoAdEventListener listener : video_ad_listeners) {
            listener.videoLoaded();
        }
    }

    public static void videoOpened() {
        for (IVideoAdEventListener listener : video_ad_listeners) {
            listener.videoOpened();
        }
    }

    public static void videoClosed() {
        for (IVideoAdEventListener listener : video_ad_listeners) {
            listener.videoClosed();
        }
    }

    public static void videoCompleted() {
        for (IVideoAdEventListener listener : video_ad_listeners) {
            listener.videoCompleted();
        }
    }

    public static void videoClicked() {
        for (IVideoAdEventListener listener : video_ad_listeners) {
            listener.videoClicked();
        }
    }

    public static void videoNoFill() {
        for (IVideoAdEventListener listener : video_ad_listeners) {
            listener.videoNoFill();
        }
    }

    public static void videoError(String error) {
        for (IVideoAdEventListener listener : video_ad_listeners) {
            listener.videoError(error);
        }
    }

    public static void videoCached() {
        for (IVideoAdEventListener listener : video_ad_listeners) {
            listener.videoCached();
        }
    }

    public static void playableLoaded() {
        for (IPlayableAdEventListener listener : playable_ad_listeners) {
            listener.playableLoaded();
        }
    }

    public static void playableOpened() {
        for (IPlayableAdEventListener listener : playable_ad_listeners) {
            listener.playableOpened();
        }
    }

    public static void playableClosed() {
        for (IPlayableAdEventListener listener : playable_ad_listeners) {
            listener.playableClosed();
        }
    }

    public static void playableCompleted() {
        for (IPlayableAdEventListener listener : playable_ad_listeners) {
            listener.playableCompleted();
        }
    }

    public static void playableClicked() {
        for (IPlayableAdEventListener listener : playable_ad_listeners) {
            listener.playableClicked();
        }
    }

    public static void playableNoFill() {
        for (IPlayableAdEventListener listener : playable_ad_listeners) {
            listener.playableNoFill();
        }
    }

    public static void playableError(String error) {
        for (IPlayableAdEventListener listener : playable_ad_listeners) {
            listener.playableError(error);
        }
    }

    public static void playableCached() {
        for (IPlayableAdEventListener listener : playable_ad_listeners) {
            listener.playableCached();
        }
    }

    /**
     * Panel listeners have five callbacks and use the names show, click and nofill instead of
     * opened, clicked and noFill; they have no closed, completed or cached events.
     */
    public static void panelLoaded() {
        for (IPanelAdEventListener listener : panel_ad_listeners) {
            listener.panelLoaded();
        }
    }

    public static void panelShow() {
        for (IPanelAdEventListener listener : panel_ad_listeners) {
            listener.panelShow();
        }
    }

    public static void panelClick() {
        for (IPanelAdEventListener listener : panel_ad_listeners) {
            listener.panelClick();
        }
    }

    public static void panelNofill() {
        for (IPanelAdEventListener listener : panel_ad_listeners) {
            listener.panelNofill();
        }
    }

    public static void panelError(String error) {
        for (IPanelAdEventListener listener : panel_ad_listeners) {
            listener.panelError(error);
        }
    }

    /**
     * The null check makes this a no-op until a conversion listener has been set.
     */
    public static void conversionModelUpdate() {
        if (conversion_model_update != null) {
            conversion_model_update.onConversionUpdate();
        }
    }

    /**
     * Maps an AdLoader type to its loaded event; for example, AD_TYPE_PANEL reaches panelLoaded. A
     * value matching no case falls through with no default and notifies no one.
     */
    public static void sendAdLoadedEvent(int type) {
        switch (type) {
            case AdLoader.AD_TYPE_STATIC:
                EventDispatcher.staticLoaded();
                break;
            case AdLoader.AD_TYPE_VIDEO:
                EventDispatcher.videoLoaded();
                break;
            case AdLoader.AD_TYPE_VIDEO_INTERSTITIAL:
                EventDispatcher.videoInterstitialLoaded();
                break;
            case AdLoader.AD_TYPE_PANEL:
                EventDispatcher.panelLoaded();
                break;
            case AdLoader.AD_TYPE_PLAYABLE:
                EventDispatcher.playableLoaded();
                break;
        }
    }

    /**
     * Same mapping as sendAdLoadedEvent, but for clicks; the panel case goes to panelClick.
     */
    public static void sendAdClickEvent(int type) {
        switch (type) {
            case AdLoader.AD_TYPE_STATIC:
                EventDispatcher.staticClicked();
                break;
            case AdLoader.AD_TYPE_VIDEO:
                EventDispatcher.videoClicked();
                break;
            case AdLoader.AD_TYPE_VIDEO_INTERSTITIAL:
                EventDispatcher.videoInterstitialClicked();
                break;
            case AdLoader.AD_TYPE_PANEL:
                EventDispatcher.panelClick();
                break;
            case AdLoader.AD_TYPE_PLAYABLE:
                EventDispatcher.playableClicked();
                break;
        }
    }

    /**
     * The panel case calls panelNofill, which is spelled differently from the other noFill
     * methods.
     */
    public static void sendNoFillEvent(int type) {
        switch (type) {
            case AdLoader.AD_TYPE_STATIC:
                EventDispatcher.staticNoFill();
                break;
            case AdLoader.AD_TYPE_VIDEO:
                EventDispatcher.videoNoFill();
                break;
            case AdLoader.AD_TYPE_VIDEO_INTERSTITIAL:
                EventDispatcher.videoInterstitialNoFill();
                break;
            case AdLoader.AD_TYPE_PANEL:
                EventDispatcher.panelNofill();
                break;
            case AdLoader.AD_TYPE_PLAYABLE:
                EventDispatcher.playableNoFill();
                break;
        }
    }

    /**
     * Passes the error text on to the matching kind's error callback; an unknown type drops it.
     */
    public static void sendErrorEvent(int type, String error) {
        switch (type) {
            case AdLoader.AD_TYPE_STATIC:
                EventDispatcher.staticError(error);
                break;
            case AdLoader.AD_TYPE_VIDEO:
                EventDispatcher.videoError(error);
                break;
            case AdLoader.AD_TYPE_VIDEO_INTERSTITIAL:
                EventDispatcher.videoInterstitialError(error);
                break;
            case AdLoader.AD_TYPE_PANEL:
                EventDispatcher.panelError(error);
                break;
            case AdLoader.AD_TYPE_PLAYABLE:
                EventDispatcher.playableError(error);
                break;
        }
    }

    /**
     * There is no panel case, because panel listeners have no cached callback, so a cached event
     * for AD_TYPE_PANEL reaches no one.
     */
    public static void sendAdCachedEvent(int type) {
        switch (type) {
            case AdLoader.AD_TYPE_STATIC:
                staticCached();
                break;
            case AdLoader.AD_TYPE_VIDEO:
                videoCached();
                break;
            case AdLoader.AD_TYPE_VIDEO_INTERSTITIAL:
                videoInterstitialCached();
                break;
            case AdLoader.AD_TYPE_PLAYABLE:
                playableCached();
                break;
        }
    }

    /**
     * The overload is chosen by the argument's static type; an object that implements several of
     * these interfaces needs a cast, or the call is ambiguous and does not compile.
     */
    public static void addListener(IStaticAdEventListener listener) {
        static_ad_listeners.add(listener);
    }

    public static void addListener(IPanelAdEventListener listener) {
        panel_ad_listeners.add(listener);
    }

    public static void addListener(IPlayableAdEventListener listener) {
        playable_ad_listeners.add(listener);
    }

    public static void addListener(IVideoAdEventListener listener) {
        video_ad_listeners.add(listener);
    }

    public static void addListener(IVideoInterstitialAdEventListener listener) {
        video_interstitial_ad_listeners.add(listener);
    }

    /**
     * Removal compares with equals and drops only the first match; removing a listener that was
     * never added changes nothing.
     */
    public static void removeListener(IStaticAdEventListener listener) {
        static_ad_listeners.remove(listener);
    }

    public static void removeListener(IPanelAdEventListener listener) {
        panel_ad_listeners.remove(listener);
    }

    public static void removeListener(IPlayableAdEventListener listener) {
        playable_ad_listeners.remove(listener);
    }

    public static void removeListener(IVideoAdEventListener listener) {
        video_ad_listeners.remove(listener);
    }

    public static void removeListener(IVideoInterstitialAdEventListener listener) {
        video_interstitial_ad_listeners.remove(listener);
    }

    public static void setConversionModelUpdateListener(IOnConversionModelUpdate listener) {
        conversion_model_update = listener;
    }
}
