/*
 * SafeTask that captures a forwarder, a completion wrapper and a MediaPlayer.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;

public final class PlayerEventTask extends SafeTask {

    public final PlayerEventForwarder outer;
    public final CompletionListenerWrapper e;
    public final MediaPlayer player;

    public PlayerEventTask(PlayerEventForwarder outer, CompletionListenerWrapper e, MediaPlayer player) {
        this.outer = outer;
        this.e = e;
        this.player = player;
    }

    @Override
    public final void execute() {
        // The delegate is read through the forwarder's final field, so it is the one given when
        // the forwarder was built.
        outer.delegate.onPlayerEvent(e, player);
    }
}
