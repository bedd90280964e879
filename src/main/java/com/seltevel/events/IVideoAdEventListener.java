/*
 * Video ad callbacks; EventDispatcher keeps these listeners separate from the video interstitial
 * ones.
 */
package com.seltevel.events;

public interface IVideoAdEventListener {

    void videoLoaded();

    void videoOpened();

    void videoClosed();

    void videoCompleted();

    void videoClicked();

    void videoNoFill();

    void videoError(String error);

    void videoCached();
}
