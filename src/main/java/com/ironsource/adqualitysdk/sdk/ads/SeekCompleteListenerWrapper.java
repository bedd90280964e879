/*
 * Media-player seek listener that first notifies a ready listener and then forwards the callback
 * to the listener it wraps.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class SeekCompleteListenerWrapper extends WrappedValue implements MediaPlayer.OnSeekCompleteListener {

    public static final String TAG = StringFog.decrypt("", "");

    public final PlayerReadyListener readyListener;

    public SeekCompleteListenerWrapper(MediaPlayer.OnSeekCompleteListener listener, PlayerReadyListener playerReadyListener) {
        super(listener);
        readyListener = playerReadyListener;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        // The ready listener runs first, and any Throwable it throws is logged, so a failure there
        // does not stop the wrapped listener from being called.
        try {
            readyListener.onPlayerReady(this, mediaPlayer);
        } catch (Throwable t) {
            ErrorLogger.log(TAG, StringFog.decrypt("", ""), t, false);
        }
        // When value is null, only the ready listener is notified.
        Object obj = this.value;
        if (obj != null) {
            ((MediaPlayer.OnSeekCompleteListener) obj).onSeekComplete(mediaPlayer);
        }
    }
}
