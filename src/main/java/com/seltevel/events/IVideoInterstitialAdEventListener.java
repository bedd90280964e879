/*
 * Video interstitial callbacks, which EventDispatcher fans out to each listener added through
 * addListener; plain video listeners never receive these.
 */
package com.seltevel.events;

public interface IVideoInterstitialAdEventListener {

    void videoInterstitialLoaded();

    void videoInterstitialOpened();

    void videoInterstitialClosed();

    void videoInterstitialCompleted();

    void videoInterstitialClicked();

    void videoInterstitialNoFill();

    void videoInterstitialError(String error);

    void videoInterstitialCached();
}
