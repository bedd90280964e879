/*
 * Callback that receives a wrapped player value together with the MediaPlayer that has finished
 * preparing.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;

public interface VideoPreparedListener {
    void onPrepared(WrappedValue player, MediaPlayer mediaPlayer);
}
