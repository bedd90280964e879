/*
 * SafeTask that captures a media-player info callback's arguments so the callback can be replayed
 * later. When executed, it calls the delegate of the MediaInfoHandler that created it.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;

public final class HandleInfoTask extends SafeTask {
    public final MediaInfoHandler owner;
    public final InfoListenerWrapper listener;
    public final MediaPlayer player;
    public final int what;
    public final int extra;

    public HandleInfoTask(MediaInfoHandler mediaInfoHandler, InfoListenerWrapper listener, MediaPlayer player, int what, int extra) {
        this.owner = mediaInfoHandler;
        this.listener = listener;
        this.player = player;
        this.what = what;
        this.extra = extra;
    }

    @Override
    public final void execute() {
        // The call goes through owner.delegate, so the handler that posted this task decides which
        // InfoHandler finally runs.
        owner.delegate.handle(listener, player, what, extra);
    }
}
