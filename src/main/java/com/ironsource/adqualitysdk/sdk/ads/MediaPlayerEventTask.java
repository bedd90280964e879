/*
 * Task posted by MediaPlayerEventRelay. It keeps the wrapped value and the MediaPlayer it was
 * given, and when run it hands both unchanged to the relay's delegate listener.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;

public final class MediaPlayerEventTask extends SafeTask {
    public final MediaPlayerEventRelay owner;
    public final WrappedValue event;
    public final MediaPlayer player;

    public MediaPlayerEventTask(MediaPlayerEventRelay mediaPlayerEventRelay, WrappedValue videoPlayer, MediaPlayer mediaPlayer) {
        this.owner = mediaPlayerEventRelay;
        this.event = videoPlayer;
        this.player = mediaPlayer;
    }

    @Override
    public final void execute() {
        this.owner.delegate.onPrepared(this.event, this.player);
    }
}
