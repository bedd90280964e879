/*
 * InfoHandler that defers each info callback by posting a HandleInfoTask, which later calls the
 * delegate.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;

public final class MediaInfoHandler implements InfoHandler {
    public final InfoHandler delegate;

    public MediaInfoHandler(InfoHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean handle(final InfoListenerWrapper listener, final MediaPlayer mp, final int what, final int extra) {
        TaskExecutor.postTask(new HandleInfoTask(this, listener, mp, what, extra));
        // Returns false at once, because the delegate runs later and its answer is not available
        // here.
        return false;
    }
}
