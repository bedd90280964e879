/*
 * Player-ready listener that does no work on the calling thread and instead posts a
 * MediaPlayerStartTask to TaskExecutor.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;

public final class MediaPlayerListenerWrapper implements PlayerReadyListener {
    public final PlayerReadyListener listener;

    public MediaPlayerListenerWrapper(PlayerReadyListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onPlayerReady(SeekCompleteListenerWrapper player, MediaPlayer mediaPlayer) {
        // The task receives this wrapper, the player wrapper and the MediaPlayer.
        TaskExecutor.post(new MediaPlayerStartTask(this, player, mediaPlayer));
    }
}
