package com.seltevel.ads.activity.playable;

import android.webkit.WebView;

import com.seltevel.ads.activity.AdActivityBase;

/**
 * A playable ad's screen, as DapiBridge calls it.
 */
public abstract class Playable extends AdActivityBase
{
    public abstract WebView getWebView();

    public abstract void openStoreLinkFromJavascript();

    public abstract void startTimer();
}
