package com.seltevel.ads.activity.playable;

/**
 * The playable ad's screen that PlayableFactory starts. Placeholder so that TutoAds compiles: the screen itself
 * (WebView, DAPI bridge, timer, close pop-up) is not written yet.
 */
public abstract class PlayableDefault extends Playable
{
}
