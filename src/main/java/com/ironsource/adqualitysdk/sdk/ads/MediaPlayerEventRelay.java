/*
 * VideoPreparedListener wrapper that passes each onPrepared on through TaskExecutor.post as a
 * MediaPlayerEventTask. The delegate therefore runs later, from that task, not inside the caller's
 * call.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;

public final class MediaPlayerEventRelay implements VideoPreparedListener {
    public final VideoPreparedListener delegate;

    public MediaPlayerEventRelay(VideoPreparedListener videoPreparedListener) {
        this.delegate = videoPreparedListener;
    }

    @Override
    public final void onPrepared(WrappedValue videoPlayer, MediaPlayer mediaPlayer) {
        TaskExecutor.post(new MediaPlayerEventTask(this, videoPlayer, mediaPlayer));
    }
}
