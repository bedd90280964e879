/*
 * Callback that receives a seek-complete listener wrapper and a MediaPlayer.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;

public interface PlayerReadyListener {

    void onPlayerReady(SeekCompleteListenerWrapper wrapper, MediaPlayer player);
}
