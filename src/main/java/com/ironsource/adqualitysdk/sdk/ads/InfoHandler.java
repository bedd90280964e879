/*
 * Callback contract for info events; the two ints carry the values that MediaPlayer passes to
 * onInfo.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;

public interface InfoHandler {
    boolean handle(InfoListenerWrapper infoListenerWrapper, MediaPlayer mediaPlayer, int i, int i2);
}
