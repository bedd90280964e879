/*
 * A process-wide singleton that, while scheduled is true, hands each pending Task to a main-Looper
 * Handler once per display frame. In the shown code, pending and scheduled change only inside
 * tasks posted through MainThreadPoster, not under a lock. addPending and access$12600 (used by
 * IwClosure3x1x4 and IwClosure3x2x2) start the loop only when it is not already scheduled and
 * pending is non-empty. postFrames then schedules its next tick with a Choreographer frame
 * callback on API 16 and above, or reposts itself after 50 ms on older versions. Clearing
 * scheduled through access$11800 (used by IwClosure4) ends the loop at its next tick.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashSet;
import java.util.Set;

public final class FrameDispatcher {

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static FrameDispatcher instance;

    Choreographer.FrameCallback frameCallback;
    /**
     * True while a frame loop is running; this prevents a second loop from starting.
     */
    boolean scheduled;
    /**
     * Adding the same Task twice keeps a single entry. The set is copied before each iteration.
     */
    Set<Task> pending = new HashSet<>();
    Handler handler = new Handler(Looper.getMainLooper());
    FrameJob frameJob;

    /**
     * The next postFrames tick sees scheduled as false and clears frameCallback. The return value
     * is always false.
     */
    static boolean access$11800(FrameDispatcher dispatcher) {
        dispatcher.scheduled = false;
        return false;
    }

    private FrameDispatcher() {
    }

    public static synchronized FrameDispatcher getInstance() {
        if (instance == null) {
            instance = new FrameDispatcher();
        }

        return instance;
    }

    /**
     * The lock covers only the post; the clearing runs later inside IwClosure3.
     */
    public final synchronized void clearPending() {
        MainThreadPoster.post(new IwClosure3(this));
    }

    public final void addPending(final Task task) {
        MainThreadPoster.post(new BaseTask() {
            @Override
            public final void execute() {
                pending.add(task);
                FrameDispatcher dispatcher = FrameDispatcher.this;
                // A second addPending while the loop is running only joins the set, which the next
                // frame picks up.
                if (!dispatcher.scheduled && !(new HashSet<>(dispatcher.pending)).isEmpty()) {
                    dispatcher.scheduled = true;
                    dispatcher.postFrames();
                }
            }
        });
    }

    public final void removePending(Task task) {
        MainThreadPoster.post(new IwClosure(this, task));
    }

    static void access$12600(FrameDispatcher dispatcher) {
        if (!dispatcher.scheduled && !(new HashSet<>(dispatcher.pending)).isEmpty()) {
            dispatcher.scheduled = true;
            dispatcher.postFrames();
        }
    }

    static Set access$12700(FrameDispatcher dispatcher) {
        return new HashSet<>(dispatcher.pending);
    }

    // Hands every pending task to the handler once per frame while scheduled.
    private void postFrames() {
        MainThreadPoster.post(new BaseTask() {
            @Override
            public final void execute() {
                FrameDispatcher dispatcher = FrameDispatcher.this;
                // scheduled is re-read on each tick, so clearing it stops the loop at the next
                // frame. Handler posts already queued still run.
                if (dispatcher.scheduled) {
                    // Iterating a copy lets tasks be added or removed while the posts go out.
                    for (Task task : new HashSet<>(dispatcher.pending)) {
                        dispatcher.handler.post(new IwClosure5x4(task));
                    }
                    if (Build.VERSION.SDK_INT >= 16) {
                        // The callback is built once per loop and reused. It is reset to null when
                        // the loop stops, so a restart builds a new one bound to the new task.
                        if (dispatcher.frameCallback == null) {
                            dispatcher.frameCallback = new IwClosure5x3(this);
                        }
                        Choreographer.getInstance().postFrameCallback(dispatcher.frameCallback);
                    } else {
                        MainThreadPoster.postDelayed(this, 50L);
                    }
                } else {
                    dispatcher.frameCallback = null;
                }
            }
        });
    }
}
