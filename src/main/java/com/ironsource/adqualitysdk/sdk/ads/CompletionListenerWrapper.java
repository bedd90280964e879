/*
 * Wraps a MediaPlayer completion listener so that each completion first goes to the handler and
 * then to the wrapped listener, if there is one.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class CompletionListenerWrapper extends WrappedValue implements MediaPlayer.OnCompletionListener {
    public static final String TAG = StringFog.decrypt("", "");
    public final VideoPreparedListener handler;

    public CompletionListenerWrapper(MediaPlayer.OnCompletionListener onCompletionListener, VideoPreparedListener completionCallback) {
        super(onCompletionListener);
        this.handler = completionCallback;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // A throw from the handler is only logged, so the wrapped listener below is still called.
        try {
            this.handler.onPrepared(this, mediaPlayer);
        } catch (Throwable th) {
            ErrorLogger.log(TAG, StringFog.decrypt("", ""), th, false);
        }
        Object obj = this.value;
        // When no listener is wrapped, only the handler sees the completion.
        if (obj != null) {
            ((MediaPlayer.OnCompletionListener) obj).onCompletion(mediaPlayer);
        }
    }
}
