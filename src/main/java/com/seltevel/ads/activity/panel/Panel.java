package com.seltevel.ads.activity.panel;

import com.seltevel.ads.models.AdOffset;

/**
 * A panel ad shown over the game's content.
 */
public abstract class Panel {

    public enum State {
        ACTIVE,
        CLOSED
    }

    public State state;

    public abstract void showAd(boolean animated);

    public abstract void hideAd(boolean animated);

    public abstract void setOffset(AdOffset offset);
}
