/*
 * Keeps one process-wide registry of pending requests, together with a Handler on the main looper
 * and a dispatching flag.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

// 单例：保存待处理请求，并在主线程 Handler 上调度。
public final class MainHandlerRegistry {
    public static MainHandlerRegistry instance;

    public final HashMap requests = new HashMap();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean dispatching;
    public ActivityLifecycleListener2 pendingState;
    public FrameTickCallback callback;

    /**
     * Synchronized lazy creation gives concurrent first callers one shared instance. Its Handler
     * is bound to the main looper whichever thread creates it.
     */
    public static synchronized MainHandlerRegistry getInstance() {
        if (instance == null) {
            instance = new MainHandlerRegistry();
        }
        return instance;
    }

    // 尚未在调度且有待处理请求时，启动调度任务。
    public static void flush(MainHandlerRegistry registry) {
        // Starts a FrameLoopStartTask only when the flag is clear and requests are waiting. It
        // then sets the flag, so later flushes do nothing until the flag is cleared.
        if (!registry.dispatching && !new HashMap(registry.requests).isEmpty()) {
            registry.dispatching = true;
            TaskExecutor.execute(new FrameLoopStartTask(registry));
        }
    }

}
