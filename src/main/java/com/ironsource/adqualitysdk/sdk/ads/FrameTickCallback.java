package com.ironsource.adqualitysdk.sdk.ads;

import android.view.Choreographer;

import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * Choreographer callback that passes its FrameLoopStartTask to TaskExecutor.execute on every
 * frame, ignoring the frame time.
 */
public final class FrameTickCallback implements Choreographer.FrameCallback {
    public final FrameLoopStartTask owner;

    public FrameTickCallback(FrameLoopStartTask frameLoopStartTask) {
        this.owner = frameLoopStartTask;
    }

    @Override
    public final void doFrame(long j) {
        try {
            TaskExecutor.execute(this.owner);
        } catch (Throwable e) {
            Log2.log(StringFog.decrypt("", ""), StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, null, false);
        }
    }
}
