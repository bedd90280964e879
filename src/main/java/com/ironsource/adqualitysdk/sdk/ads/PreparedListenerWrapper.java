/*
 * Wraps a MediaPlayer.OnPreparedListener so the ready listener is told first and the wrapped
 * listener is called afterwards.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class PreparedListenerWrapper extends WrappedValue implements MediaPlayer.OnPreparedListener {
    public static final String PLAYER_TAG = StringFog.decrypt("", "");
    public final VideoPreparedListener readyListener;

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener listener, VideoPreparedListener readyListener) {
        super(listener);
        this.readyListener = readyListener;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        // Errors from the ready listener are logged and swallowed, so the wrapped listener still
        // runs.
        try {
            this.readyListener.onPrepared(this, player);
        } catch (Throwable e) {
            ErrorLogger.log(PLAYER_TAG, StringFog.decrypt("", ""), e, false);
        }

        MediaPlayer.OnPreparedListener wrapped = (MediaPlayer.OnPreparedListener)this.value;
        // A wrapper around a null listener still notifies the ready listener.
        if (wrapped != null) {
            wrapped.onPrepared(player);
        }

    }
}
