/*
 * Runs once per display frame while the owning registry is dispatching, posting each pending
 * request's runnable to the main handler and re-arming a frame callback. Once FrameLoopStopTask
 * clears the flag, the next run drops the callback and the loop ends.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.Choreographer;

import java.util.HashMap;
import java.util.Set;

public final class FrameLoopStartTask extends SafeTask {
    public final MainHandlerRegistry owner;

    public FrameLoopStartTask(MainHandlerRegistry mainHandlerRegistry) {
        this.owner = mainHandlerRegistry;
    }

    @Override
    public final void execute() {
        if (!this.owner.dispatching) {
            this.owner.callback = null;
            return;
        }
        // Posts every pending request and schedules the next frame
        HashMap hashMap = new HashMap(this.owner.requests);
        for (Task runnable : (Set<Task>) hashMap.keySet()) {
            this.owner.mainHandler.post((Runnable) hashMap.get(runnable));
        }
        // The callback is built once and reused for every later frame.
        if (this.owner.callback == null) {
            this.owner.callback = new FrameTickCallback(this);
        }
        Choreographer.getInstance().postFrameCallback(this.owner.callback);
    }
}
