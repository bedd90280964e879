/*
 * Task that, when executed, tells the player wrapper's listener that the given media player is
 * ready, passing the seek-complete listener wrapper along with it. The references are fixed at
 * construction, but the listener is read from the player wrapper only at execution time.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;

public final class MediaPlayerStartTask extends SafeTask {
    public final SeekCompleteListenerWrapper listener;
    public final MediaPlayerListenerWrapper player;
    public final MediaPlayer mediaPlayer;

    public MediaPlayerStartTask(MediaPlayerListenerWrapper mediaPlayerListenerWrapper, SeekCompleteListenerWrapper seekCompleteListenerWrapper, MediaPlayer mediaPlayer) {
        this.player = mediaPlayerListenerWrapper;
        this.listener = seekCompleteListenerWrapper;
        this.mediaPlayer = mediaPlayer;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.SafeTask
    public final void execute() {
        this.player.listener.onPlayerReady(this.listener, this.mediaPlayer);
    }
}
