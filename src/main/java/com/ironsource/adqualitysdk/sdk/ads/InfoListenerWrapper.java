/*
 * Wraps a MediaPlayer info listener so that each info event first goes to an InfoHandler and then
 * to the wrapped listener.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class InfoListenerWrapper extends WrappedValue implements MediaPlayer.OnInfoListener {
    public static final String TAG = StringFog.decrypt("", "");
    public final InfoHandler handler;

    public InfoListenerWrapper(MediaPlayer.OnInfoListener onInfoListener, InfoHandler infoHandler) {
        super(onInfoListener);
        this.handler = infoHandler;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int i, int i2) {
        // The handler's boolean is not used, and a throw from it is only logged, so the wrapped
        // listener is still reached.
        try {
            this.handler.handle(this, mediaPlayer, i, i2);
        } catch (Throwable th) {
            ErrorLogger.log(TAG, StringFog.decrypt("", ""), th, false);
        }
        Object obj = this.value;
        // The value returned to MediaPlayer comes only from the wrapped listener; it is false when
        // none is wrapped.
        return obj != null && ((MediaPlayer.OnInfoListener) obj).onInfo(mediaPlayer, i, i2);
    }
}
